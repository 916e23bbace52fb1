package com.torvanix.app.disclosure

/**
 * Screen-capture protections that apply at a given sensitivity level.
 */
data class Protections(
    val watermark: Boolean,
    val captureEventLog: Boolean,
    val flagSecure: Boolean,
    val hideWhileRecording: Boolean,
    val blockAirPlay: Boolean,
)
