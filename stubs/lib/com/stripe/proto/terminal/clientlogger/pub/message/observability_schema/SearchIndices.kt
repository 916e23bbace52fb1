// Stand-in for the payment terminal SDK's client-logger proto SearchIndices (not in the tree, not served): what
// a logged event can be found by.
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

data class SearchIndices(val reader_serial_number: String? = null)
