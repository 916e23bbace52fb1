/*
 * Request body holding one job status string, with no checks on its value.
 */
package com.torvanix.app.data.model

data class JobStatusPayload(
    val status: String
)
