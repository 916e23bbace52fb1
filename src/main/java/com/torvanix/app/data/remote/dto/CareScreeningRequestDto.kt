/*
 * Request body whose screening type, score and risk level are required and notes optional.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CareScreeningRequestDto(
    @SerializedName("screening_type") val screeningType: String,
    val score: Int,
    @SerializedName("risk_level") val riskLevel: String,
    val notes: String? = null
)
