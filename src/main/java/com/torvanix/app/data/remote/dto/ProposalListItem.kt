/*
 * Holds one proposal row from a list payload, with Gson mapping snake_case JSON keys onto the
 * camelCase properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, so readers must handle null for every text field.
 */
data class ProposalListItem(
    val id: Int,
    @SerializedName("proposal_number") val proposalNumber: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    val title: String? = null,
    val status: String? = null,
    @SerializedName("valid_until") val validUntil: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
