/*
 * Sales opportunity read from JSON; Gson maps snake_case keys such as tenant_id to camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * id, tenantId, prospectName, stage, estimatedValue and probability are non-nullable; the rest are
 * nullable.
 */
data class OpportunityDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("prospect_name") val prospectName: String,
    val company: String?,
    val phone: String?,
    val email: String?,
    val source: String?,
    val stage: String,
    @SerializedName("estimated_value") val estimatedValue: Double,
    val probability: Int,
    @SerializedName("expected_close_date") val expectedCloseDate: String? = null,
    @SerializedName("assigned_to") val assignedTo: Int? = null
)
