package com.torvanix.app.data.remote.dto

/**
 * id is the processor's string id; a missing isDefault reads as false.
 */
data class PortalPaymentMethodDto(
    val id: String? = null,
    val brand: String? = null,
    val last4: String? = null,
    val isDefault: Boolean = false
)
