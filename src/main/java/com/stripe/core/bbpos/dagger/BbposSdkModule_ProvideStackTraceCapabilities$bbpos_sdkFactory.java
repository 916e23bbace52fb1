/*
 * Dagger factory that supplies DeviceInfoCapabilities from feature flags. It holds a module
 * instance together with a ReaderFeatureFlags provider. get resolves the flags and calls
 * provideStackTraceCapabilities$bbpos_sdk on that module instance. A null result is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.DeviceInfoCapabilities;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory implements Factory<DeviceInfoCapabilities> {
    private final BbposSdkModule module;
    private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

    public BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory(BbposSdkModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
        this.module = module;
        this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
    }

    @Override // javax.inject.Provider
    public DeviceInfoCapabilities get() {
        return provideStackTraceCapabilities$bbpos_sdk(this.module, this.readerFeatureFlagsProvider.get());
    }

    public static BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory create(BbposSdkModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
        return new BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory(module, readerFeatureFlagsProvider);
    }

    /**
     * The module arrives as a parameter because the provision is an instance method here, whereas
     * the other factories in this document call through a static INSTANCE.
     */
    public static DeviceInfoCapabilities provideStackTraceCapabilities$bbpos_sdk(BbposSdkModule instance, ReaderFeatureFlags readerFeatureFlags) {
        return Preconditions.checkNotNullFromProvides(instance.provideStackTraceCapabilities$bbpos_sdk(readerFeatureFlags));
    }
}
