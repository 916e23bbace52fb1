/*
 * Gson model for one summary entry in a list of inspection reports.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, inspection date and result are non-null, while building, contractor and trade fields
 * are nullable with no defaults.
 */
data class PortalReportDto(
    val id: Int,
    @SerializedName("building_id") val buildingId: Int?,
    @SerializedName("building_name") val buildingName: String?,
    @SerializedName("contractor_name") val contractorName: String?,
    @SerializedName("inspection_date") val inspectionDate: String,
    @SerializedName("trade_type") val tradeType: String?,
    val result: String
)
