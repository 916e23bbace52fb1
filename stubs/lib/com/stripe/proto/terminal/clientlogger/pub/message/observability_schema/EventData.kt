// Stand-in for the payment terminal SDK's client-logger proto EventData (not in the tree, not served): an event
// to log, here a reader's event record.
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device.EventRecordEvent

data class EventData(val event_record_event: EventRecordEvent? = null)
