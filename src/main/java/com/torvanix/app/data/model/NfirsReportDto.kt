/*
 * Holds one NFIRS report as read from JSON, with Gson mapping each snake_case key onto its
 * property.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id, tenantId and both status strings are non-null; incident number, date and type code may
 * be absent.
 */
data class NfirsReportDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("incident_number") val incidentNumber: String?,
    @SerializedName("report_date") val reportDate: String?,
    @SerializedName("incident_type_code") val incidentTypeCode: String?,
    @SerializedName("validation_status") val validationStatus: String,
    @SerializedName("submission_status") val submissionStatus: String,
)
