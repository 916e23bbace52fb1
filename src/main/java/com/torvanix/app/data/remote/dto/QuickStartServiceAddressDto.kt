/*
 * Gson-mapped service address in which every field may be null, with two computed properties that
 * build display text from whichever fields are present.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuickStartServiceAddressDto(
    val id: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    @SerializedName("address_line2") val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("report_display_name") val reportDisplayName: String? = null,
    val active: Boolean? = true
) {
    /**
     * Falls back from report name to location name, then first address line, then id. For example,
     * if only id = 7 is set, the result is "Service address 7".
     */
    val displayName: String
        get() = reportDisplayName
            ?: locationName
            ?: addressLine1
            ?: id?.let { "Service address $it" }
            ?: "Service address"

    /**
     * Nulls and blank strings are dropped before joining. postalCode is used only when zipCode is
     * null.
     */
    val addressSummary: String
        get() = listOfNotNull(
            addressLine1,
            city,
            state,
            zipCode ?: postalCode
        ).filter { it.isNotBlank() }.joinToString(", ")
}
