/*
 * Holds the create-entry reply: a success flag plus the resulting ServiceLogEntry.
 */
package com.torvanix.app.data.remote.dto

data class ServiceLogCreateResponse(
    val success: Boolean,
    val entry: ServiceLogEntry,
)
