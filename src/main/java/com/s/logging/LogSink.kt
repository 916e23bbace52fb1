package com.s.logging

/** Where the kernel's log lines go. */
interface LogSink

/** The sink the logging options use when none is given. */
class DefaultLogSink : LogSink
