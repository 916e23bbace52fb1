/*
 * Gson maps one enforcement case from snake_case JSON onto these properties; status needs no
 * annotation because its key already matches.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EnforcementCaseDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("case_number") val caseNumber: String,
    @SerializedName("building_id") val buildingId: Int? = null,
    @SerializedName("violation_type") val violationType: String,
    @SerializedName("current_stage") val currentStage: String,
    @SerializedName("opened_date") val openedDate: String,
    val status: String
)
