package com.torvanix.app.data.remote.dto

/** One inspection type entry nested inside MobileJobDto.inspection_types */
data class MobileInspectionTypeDto(
    val id: Int?,
    val name: String,
    val category: String?
)
