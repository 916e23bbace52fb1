/*
 * Builds the OTA update listener. It gets a logger created for its own class, and the debug-log
 * switch is handed over as a Provider rather than a resolved Boolean.
 */
package com.stripe.core.bbpos.dagger

import com.stripe.core.bbpos.BbposOtaListener
import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.logging.terminal.log.LoggerFactory
import javax.inject.Provider

/** Provides the reader's over-the-air update listener (BbposUpdateModule_*Factory). */
object BbposUpdateModule {
    fun provideBbposOtaListener(
        listener: ReaderUpdateListener,
        loggerFactory: LoggerFactory,
        debugLogsShouldBeSentToSplunk: Provider<Boolean>,
    ): BbposOtaListener = BbposOtaListener(listener, loggerFactory.create(BbposOtaListener::class), debugLogsShouldBeSentToSplunk)
}
