/*
 * Holds one deficiency in full, decoded from JSON, linking it to its customer, inspection and
 * equipment. Each SerializedName annotation maps a snake_case JSON key onto a camelCase property.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyDetailDto(
    val id: Int,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("inspection_number") val inspectionNumber: String? = null,
    @SerializedName("inspection_id") val inspectionId: Int? = null,
    @SerializedName("equipment_type") val equipmentType: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    val description: String? = null,
    val severity: String? = null,
    val status: String? = null,
    @SerializedName("recommended_action") val recommendedAction: String? = null,
    @SerializedName("estimated_cost") val estimatedCost: Double? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    @SerializedName("code_description") val codeDescription: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("resolved_photo_url") val resolvedPhotoUrl: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
