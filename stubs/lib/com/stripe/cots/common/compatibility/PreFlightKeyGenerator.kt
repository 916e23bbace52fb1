// Stand-in for the payment terminal SDK's PreFlightKeyGenerator (not in the tree, not served): holds what the
// CotsModule gives it. Its key generation is not in the tree and nothing here calls it, so no key is made and
// nothing passes its StrongBox enforcement.
package com.stripe.cots.common.compatibility

import android.content.Context
import com.stripe.core.device.BuildValues
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

class PreFlightKeyGenerator(
    val applicationContext: Context,
    val buildValues: BuildValues,
    val strongBoxEnforcement: StrongBoxEnforcement,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
)
