// Stand-in for the payment terminal SDK's StructuredEventLogger (not in the tree, not served): writes an event
// with its search indices to Android's log under the subsystem's tag.
package com.stripe.loggingmodels

import android.util.Log
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.EventData
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.SearchIndices

class StructuredEventLogger {
    fun log(event: EventData, subsystem: String, modifySearchIndices: (SearchIndices) -> SearchIndices = { it }) {
        Log.i(subsystem, "$event ${modifySearchIndices(SearchIndices())}")
    }
}
