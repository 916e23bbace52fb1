/*
 * Holds a success flag, an optional observation and optional error text, each with a default.
 */
package com.torvanix.app.data.model

data class ObservationResponse(
    val success: Boolean = false,
    val observation: ObservationDto? = null,
    val error: String? = null
)
