// Stand-in for the payment terminal SDK's client-logger proto EventRecordEvent (not in the tree, not served): one
// event record a reader kept.
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device

data class EventRecordEvent(val event_code: String, val timestamp: Long, val reader_firmware_version: String)
