/*
 * Gson reads one enforcement action into this class, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EnforcementActionDto(
    val id: Int,
    @SerializedName("case_id") val caseId: Int,
    @SerializedName("action_type") val actionType: String,
    @SerializedName("action_date") val actionDate: String
)
