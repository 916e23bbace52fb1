/*
 * Holds a customer record as Gson reads it from JSON, with every field optional so partial
 * payloads still parse. Coordinates accept several key spellings, and displayName picks the first
 * name the record has.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CustomerDto(
    val id: String? = null,
    @SerializedName("business_name") val businessName: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("display_name") val apiDisplayName: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    @SerializedName(value = "latitude", alternate = ["lat", "gps_lat"])
    val latitude: Double? = null,
    @SerializedName(value = "longitude", alternate = ["lng", "gps_lng"])
    val longitude: Double? = null,
    val phone: String? = null,
    val email: String? = null,
    @SerializedName("equipment_count") val equipmentCount: Int? = null,
    @SerializedName("service_address_count") val serviceAddressCount: Int? = null,
    @SerializedName("inspection_count") val inspectionCount: Int? = null,
    @SerializedName("is_active") val isActive: Boolean? = true,
    @SerializedName("parent_company_id") val parentCompanyId: String? = null,
    @SerializedName("is_parent_company") val isParentCompany: Boolean? = null,
    @SerializedName("billing_preference") val billingPreference: String? = null,
    val notes: String? = null,
    @SerializedName("tax_exempt") val taxExempt: Boolean? = false,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
) {
    /**
     * With display_name null and business_name "Acme", this gives "Acme"; with all three null,
     * "Unknown Customer".
     */
    val displayName: String
        get() = apiDisplayName ?: businessName ?: companyName ?: "Unknown Customer"
}
