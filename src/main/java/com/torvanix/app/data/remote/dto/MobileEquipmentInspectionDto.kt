package com.torvanix.app.data.remote.dto

/** Single inspection from the recent_inspections array of an equipment lookup */
data class MobileEquipmentInspectionDto(
    val id: Int,
    val date: String?,
    val result: String?,
    val inspector: String?,
    val notes: String?
)
