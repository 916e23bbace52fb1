/*
 * Complaint submission body; the complainant's name and phone are optional.
 */
package com.torvanix.app.data.model

data class ComplaintPayload(
    val complainant_name: String? = null,
    val complainant_phone: String? = null,
    val address: String,
    val nature: String,
    val urgency: String,
)
