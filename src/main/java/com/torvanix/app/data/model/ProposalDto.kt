/*
 * Holds one proposal read from JSON, with SerializedName mapping snake_case keys to camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both dates are nullable Long values that default to null when the object is built in Kotlin.
 */
data class ProposalDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("proposal_number") val proposalNumber: String?,
    val title: String,
    val status: String,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("sent_date") val sentDate: Long? = null,
    @SerializedName("accepted_date") val acceptedDate: Long? = null,
)
