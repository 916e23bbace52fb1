package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.DeviceInfoCapabilities;
import com.stripe.proto.model.config.ReaderFeatureFlags;

/**
 * Provides the reader SDK's device-info capabilities (BbposSdkModule_*Factory holds an instance). The method keeps
 * the name the factory calls, that of an internal member of the reader SDK's module.
 */
public final class BbposSdkModule {
    public DeviceInfoCapabilities provideStackTraceCapabilities$bbpos_sdk(ReaderFeatureFlags readerFeatureFlags) {
        return new DeviceInfoCapabilities(readerFeatureFlags.getEnable_stack_traces());
    }
}
