package com.torvanix.app.data.remote.dto

/**
 * Success flag plus an optional entry held as untyped key-value pairs.
 */
data class MobileClockInResponse(
    val success: Boolean,
    val entry: Map<String, Any>?
)
