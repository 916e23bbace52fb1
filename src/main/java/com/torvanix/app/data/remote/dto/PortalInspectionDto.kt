/*
 * Portal inspection record; deficiencyCount defaults to zero and reportUrl to null, so both may be
 * omitted.
 */
package com.torvanix.app.data.remote.dto

data class PortalInspectionDto(
    val id: Int,
    val inspectionType: String?,
    val status: String?,
    val date: String?,
    val technicianName: String?,
    val locationName: String?,
    val overallResult: String?,
    val deficiencyCount: Int = 0,
    val reportUrl: String? = null
)
