/*
 * Builds the tap-to-pay pre-flight key generator from the application context, build values and
 * StrongBox enforcement setting, with a logger made for that class.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.core.device.BuildValues
import com.stripe.cots.common.compatibility.PreFlightKeyGenerator
import com.stripe.cots.common.compatibility.StrongBoxEnforcement
import com.stripe.logging.terminal.log.LoggerFactory

/** Provides the tap-to-pay pre-flight key generator (CotsModule_*Factory holds an instance of this module). */
class CotsModule {
    /**
     * The logger factory is not passed on; instead a logger tagged with PreFlightKeyGenerator is
     * created from it here.
     */
    fun providePreFlightKeyGenerator(
        applicationContext: Context,
        buildValues: BuildValues,
        strongBoxEnforcement: StrongBoxEnforcement,
        loggerFactory: LoggerFactory,
    ): PreFlightKeyGenerator = PreFlightKeyGenerator(
        applicationContext,
        buildValues,
        strongBoxEnforcement,
        loggerFactory.create(PreFlightKeyGenerator::class),
    )
}
