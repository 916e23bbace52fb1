/*
 * Dagger factory that supplies an AppPackageName.Reader. get resolves a HardwareManufacturer from
 * the injected provider and passes it to the module's
 * provideReaderAppPackageName$core_modules_aidlrpc. The static create and provide methods let
 * callers build the factory, or get the value without an instance.
 * Preconditions.checkNotNullFromProvides rejects a null returned by the module method.
 */
package com.stripe.core.aidlrpc.dagger;

import com.stripe.core.aidlrpc.AppPackageName;
import com.stripe.core.device.HardwareManufacturer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory implements Factory<AppPackageName.Reader> {
    private final Provider<HardwareManufacturer> hardwareManufacturerProvider;

    public AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory(Provider<HardwareManufacturer> hardwareManufacturerProvider) {
        this.hardwareManufacturerProvider = hardwareManufacturerProvider;
    }

    @Override // javax.inject.Provider
    public AppPackageName.Reader get() {
        // The manufacturer is resolved on every call, and the result is not cached here, so
        // repeated get calls each reach the module method.
        return provideReaderAppPackageName$core_modules_aidlrpc(this.hardwareManufacturerProvider.get());
    }

    public static AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory create(Provider<HardwareManufacturer> hardwareManufacturerProvider) {
        return new AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory(hardwareManufacturerProvider);
    }

    public static AppPackageName.Reader provideReaderAppPackageName$core_modules_aidlrpc(HardwareManufacturer hardwareManufacturer) {
        return Preconditions.checkNotNullFromProvides(AidlRpcModule.INSTANCE.provideReaderAppPackageName$core_modules_aidlrpc(hardwareManufacturer));
    }
}
