// Stand-in for the payment terminal SDK's logger factory (not in the tree, not served): a logger per
// class, tagged with the class's simple name.
package com.stripe.logging.terminal.log

import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlin.reflect.KClass

class LoggerFactory {
    fun create(type: KClass<*>): SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
        SimpleLogger(type.java.simpleName)
}
