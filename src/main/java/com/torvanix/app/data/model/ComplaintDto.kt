/*
 * Complaint record whose nature, urgency and status are plain strings.
 */
package com.torvanix.app.data.model

data class ComplaintDto(
    val id: Int,
    val address: String,
    val nature: String,
    val urgency: String,
    val status: String,
)
