package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Header of the route graph. Every field is nullable with a default, so a partial header still
 * parses.
 */
data class InspectionHeaderDto(
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("site_name") val siteName: String? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
)
