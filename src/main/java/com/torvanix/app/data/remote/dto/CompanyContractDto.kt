package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default, so a partial contract still parses.
 */
data class CompanyContractDto(
    val id: Int? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    val status: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null
)
