/*
 * Dagger factory that builds the OTA listener from a ReaderUpdateListener, a LoggerFactory and a
 * Boolean flag provider. get resolves the first two and hands all three to
 * BbposUpdateModule.INSTANCE.provideBbposOtaListener. Preconditions.checkNotNullFromProvides then
 * rejects a null result. The static create and provide methods allow building the factory, or the
 * listener, directly.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.BbposOtaListener;
import com.stripe.core.hardware.updates.ReaderUpdateListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposUpdateModule_ProvideBbposOtaListenerFactory implements Factory<BbposOtaListener> {
    private final Provider<Boolean> debugLogsShouldBeSentToSplunkProvider;
    private final Provider<ReaderUpdateListener> listenerProvider;
    private final Provider<LoggerFactory> loggerFactoryProvider;

    /**
     * The constructor takes listener, logger factory and Boolean provider in that order, and get,
     * create and the static provide method keep the same order.
     */
    public BbposUpdateModule_ProvideBbposOtaListenerFactory(Provider<ReaderUpdateListener> listenerProvider, Provider<LoggerFactory> loggerFactoryProvider, Provider<Boolean> debugLogsShouldBeSentToSplunkProvider) {
        this.listenerProvider = listenerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.debugLogsShouldBeSentToSplunkProvider = debugLogsShouldBeSentToSplunkProvider;
    }

    @Override // javax.inject.Provider
    public BbposOtaListener get() {
        // The Boolean provider is passed on as a Provider and its get is not called here, unlike
        // the listener and logger factory, which are resolved on each call.
        return provideBbposOtaListener(this.listenerProvider.get(), this.loggerFactoryProvider.get(), this.debugLogsShouldBeSentToSplunkProvider);
    }

    public static BbposUpdateModule_ProvideBbposOtaListenerFactory create(Provider<ReaderUpdateListener> listenerProvider, Provider<LoggerFactory> loggerFactoryProvider, Provider<Boolean> debugLogsShouldBeSentToSplunkProvider) {
        return new BbposUpdateModule_ProvideBbposOtaListenerFactory(listenerProvider, loggerFactoryProvider, debugLogsShouldBeSentToSplunkProvider);
    }

    public static BbposOtaListener provideBbposOtaListener(ReaderUpdateListener listener, LoggerFactory loggerFactory, Provider<Boolean> debugLogsShouldBeSentToSplunk) {
        return Preconditions.checkNotNullFromProvides(BbposUpdateModule.INSTANCE.provideBbposOtaListener(listener, loggerFactory, debugLogsShouldBeSentToSplunk));
    }
}
