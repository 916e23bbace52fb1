/*
 * A portal appointment; every field is nullable with a null default, and the scheduled date stays
 * a string.
 */
package com.torvanix.app.data.remote.dto

data class PortalAppointmentDto(
    val id: Int? = null,
    val type: String? = null,
    val scheduledDate: String? = null,
    val status: String? = null,
    val notes: String? = null,
    val locationId: Int? = null
)
