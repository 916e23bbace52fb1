/*
 * Holds the report response for a glasses session, mapped by Gson from snake_case keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The report and both summaries stay untyped maps, so callers must cast their values.
 */
data class GlassesReportDto(
    @SerializedName("session_id") val sessionId: Int,
    @SerializedName("inspection_id") val inspectionId: Long? = null,
    val transcription: String? = null,
    val report: Map<String, Any>? = null,
    @SerializedName("review_summary") val reviewSummary: Map<String, Any>? = null,
    @SerializedName("coverage_summary") val coverageSummary: Map<String, Any>? = null,
    val warnings: List<String>? = null,
    @SerializedName("ready_for_review") val readyForReview: Boolean? = null,
    val status: String? = null
)
