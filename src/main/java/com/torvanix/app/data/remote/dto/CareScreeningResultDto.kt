/*
 * Gson model for a screening record: the request fields plus id and created_at, all nullable with
 * null defaults.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CareScreeningResultDto(
    val id: Int? = null,
    @SerializedName("screening_type") val screeningType: String? = null,
    val score: Int? = null,
    @SerializedName("risk_level") val riskLevel: String? = null,
    val notes: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
