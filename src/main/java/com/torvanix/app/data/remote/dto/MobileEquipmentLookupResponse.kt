package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Equipment lookup response envelope */
data class MobileEquipmentLookupResponse(
    val found: Boolean,
    val barcode: String?,
    val equipment: MobileEquipmentDto?,
    @SerializedName("recent_inspections") val recentInspections: List<MobileEquipmentInspectionDto>?
)
