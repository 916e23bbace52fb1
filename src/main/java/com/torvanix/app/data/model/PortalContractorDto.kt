/*
 * Holds one contractor record as Gson reads it from JSON, binding each snake_case key to its
 * Kotlin property through @SerializedName.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and companyName are non-nullable; every other field is nullable with a null default, so
 * callers must handle any metric, licence, insurance or contact value being absent.
 */
data class PortalContractorDto(
    val id: Int,
    @SerializedName("contractor_id") val contractorId: Int? = null,
    @SerializedName("company_name") val companyName: String,
    val trades: List<String>? = null,
    @SerializedName("license_number") val licenseNumber: String? = null,
    @SerializedName("insurance_status") val insuranceStatus: String? = null,
    @SerializedName("insurance_expiry") val insuranceExpiry: String? = null,
    @SerializedName("ontime_rate") val ontimeRate: Double? = null,
    @SerializedName("resolution_rate") val resolutionRate: Double? = null,
    @SerializedName("avg_response_days") val avgResponseDays: Double? = null,
    @SerializedName("rejection_rate") val rejectionRate: Double? = null,
    val phone: String? = null,
    val email: String? = null
)
