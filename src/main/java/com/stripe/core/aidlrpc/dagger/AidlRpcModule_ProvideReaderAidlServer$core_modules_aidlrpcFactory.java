/*
 * Dagger factory that supplies an AidlServers.Reader. get pulls an AppPackageName.Reader from the
 * injected provider and passes it to the module's provideReaderAidlServer$core_modules_aidlrpc.
 * The static create and provide methods let callers build the factory, or get the value without an
 * instance. Preconditions.checkNotNullFromProvides rejects a null returned by the module method.
 */
package com.stripe.core.aidlrpc.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory implements Factory<AidlServers.Reader> {
    private final Provider<AppPackageName.Reader> readerPackageNameProvider;

    public AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory(Provider<AppPackageName.Reader> readerPackageNameProvider) {
        this.readerPackageNameProvider = readerPackageNameProvider;
    }

    @Override // javax.inject.Provider
    public AidlServers.Reader get() {
        // The package name is fetched from its provider on every get, and nothing is cached in
        // this factory, so each call makes a new provision.
        return provideReaderAidlServer$core_modules_aidlrpc(this.readerPackageNameProvider.get());
    }

    public static AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory create(Provider<AppPackageName.Reader> readerPackageNameProvider) {
        return new AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory(readerPackageNameProvider);
    }

    public static AidlServers.Reader provideReaderAidlServer$core_modules_aidlrpc(AppPackageName.Reader readerPackageName) {
        return Preconditions.checkNotNullFromProvides(AidlRpcModule.INSTANCE.provideReaderAidlServer$core_modules_aidlrpc(readerPackageName));
    }
}
