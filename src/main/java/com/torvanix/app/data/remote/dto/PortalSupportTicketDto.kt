/*
 * Holds a support ticket with its messages; every field is optional, defaulting to null.
 */
package com.torvanix.app.data.remote.dto

data class PortalSupportTicketDto(
    val id: Int? = null,
    val subject: String? = null,
    val description: String? = null,
    val status: String? = null,
    val messages: List<SupportMessageDto>? = null,
    val createdAt: String? = null
)
