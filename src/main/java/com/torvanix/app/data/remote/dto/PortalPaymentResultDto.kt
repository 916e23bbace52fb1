package com.torvanix.app.data.remote.dto

/**
 * A missing success reads as false.
 */
data class PortalPaymentResultDto(
    val success: Boolean = false,
    val status: String? = null,
    val error: String? = null
)
