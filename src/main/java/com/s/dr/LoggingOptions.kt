/*
 * Pairs an Options object with a LogSink, delegating LogSink members to the given sink.
 */
package com.s.dr

import com.s.logging.DefaultLogSink
import com.s.logging.LogSink

class LoggingOptions(private val options: Options = StringOptions(),
                         private val sink: LogSink = DefaultLogSink()) : Options,
    LogSink by sink {
}
