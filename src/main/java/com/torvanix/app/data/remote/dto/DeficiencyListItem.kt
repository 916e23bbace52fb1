/*
 * Holds one deficiency row as Gson reads it from a JSON list, mapping snake_case keys through
 * SerializedName; any field except id that the JSON lacks is null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyListItem(
    val id: Int,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("inspection_number") val inspectionNumber: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    val description: String? = null,
    val severity: String? = null,
    val status: String? = null,
    @SerializedName("equipment_type") val equipmentType: String? = null,
    @SerializedName("deficiency_type") val deficiencyType: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
