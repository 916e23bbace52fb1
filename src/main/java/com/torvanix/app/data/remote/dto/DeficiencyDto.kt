/*
 * Summary form of a deficiency tied to one piece of equipment, carrying its NFPA citation and a
 * photo count rather than photo URLs.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyDto(
    @SerializedName("equipment_id") val equipmentId: Int? = null,
    @SerializedName("equipment_label") val equipmentLabel: String? = null,
    val description: String? = null,
    @SerializedName("nfpa_citation") val nfpaCitation: String? = null,
    val severity: String? = null,
    @SerializedName("photo_count") val photoCount: Int? = null
)
