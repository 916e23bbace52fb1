// Stand-in for the payment terminal SDK's BbposOtaListener (not in the tree, not served): holds the update
// listener it reports to and reads, when it logs, whether debug logs are to be sent on.
package com.stripe.core.bbpos

import com.stripe.core.hardware.updates.ReaderUpdateListener
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import javax.inject.Provider

class BbposOtaListener(
    val listener: ReaderUpdateListener,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val debugLogsShouldBeSentToSplunk: Provider<Boolean>,
)
