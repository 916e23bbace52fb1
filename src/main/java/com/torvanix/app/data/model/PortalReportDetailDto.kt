/*
 * Full view of one inspection report as parsed by Gson, including its items, deficiencies, photo
 * links and PDF link.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Items are untyped maps, so Gson fills them with its default types, such as Double for numbers.
 */
data class PortalReportDetailDto(
    val id: Int,
    @SerializedName("building_id") val buildingId: Int?,
    @SerializedName("contractor_name") val contractorName: String?,
    @SerializedName("inspection_date") val inspectionDate: String,
    val items: List<Map<String, Any>>?,
    val deficiencies: List<PortalDeficiencyDto>?,
    val photos: List<String>?,
    @SerializedName("pdf_url") val pdfUrl: String?
)
