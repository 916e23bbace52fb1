/*
 * One work order; only id is non-null, and schedule and technician are optional.
 */
package com.torvanix.app.data.remote.dto

data class PortalWorkOrderDto(
    val id: Int,
    val title: String?,
    val description: String?,
    val status: String?,
    val scheduledDate: String?,
    val technicianName: String?,
    val createdAt: String?
)
