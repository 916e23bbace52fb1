/*
 * Maps a customer record, where @SerializedName binds snake_case JSON keys to camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and tenantId are non-null; healthFactors maps names to integer values.
 */
data class CustomerSummaryDto(
    val id: String,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("contact_name") val contactName: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    @SerializedName("health_score") val healthScore: Int?,
    @SerializedName("health_factors") val healthFactors: Map<String, Int>?
)
