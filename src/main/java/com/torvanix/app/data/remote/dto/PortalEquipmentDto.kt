/*
 * Portal equipment record; inspection dates stay nullable strings rather than parsed date types.
 */
package com.torvanix.app.data.remote.dto

data class PortalEquipmentDto(
    val id: Int,
    val type: String?,
    val label: String?,
    val location: String?,
    val status: String?,
    val lastInspectionDate: String?,
    val nextDueDate: String?,
    val complianceStatus: String?
)
