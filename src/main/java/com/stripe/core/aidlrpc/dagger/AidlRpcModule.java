package com.stripe.core.aidlrpc.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName;
import com.stripe.core.device.HardwareManufacturer;

/**
 * Provides the reader app's package, the one its hardware maker ships, and the AIDL server in it
 * (AidlRpcModule_*Factory). The methods keep the names the factories call, those of internal members of the
 * AIDL RPC module.
 */
public final class AidlRpcModule {
    public static final AidlRpcModule INSTANCE = new AidlRpcModule();

    private AidlRpcModule() {
    }

    public AppPackageName.Reader provideReaderAppPackageName$core_modules_aidlrpc(HardwareManufacturer hardwareManufacturer) {
        return new AppPackageName.Reader(hardwareManufacturer.getReaderAppPackageName());
    }

    public AidlServers.Reader provideReaderAidlServer$core_modules_aidlrpc(AppPackageName.Reader readerPackageName) {
        return new AidlServers.Reader(readerPackageName);
    }
}
