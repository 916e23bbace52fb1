/*
 * Maps one inspection result row from JSON: equipment and checklist item ids as nullable Ints,
 * with their labels and code text.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionItemDto(
    @SerializedName("equipment_id") val equipmentId: Int? = null,
    @SerializedName("equipment_label") val equipmentLabel: String? = null,
    @SerializedName("checklist_item_id") val checklistItemId: Int? = null,
    @SerializedName("checklist_item_desc") val checklistItemDesc: String? = null,
    @SerializedName("nfpa_code") val nfpaCode: String? = null,
    val result: String? = null,
    val notes: String? = null,
)
