/*
 * Reads one priced proposal line from JSON, and every field is nullable.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * quantity is a Double here, unlike the Int in ProposalItemRequest.
 */
data class ProposalLineItemDto(
    val id: Int? = null,
    val description: String? = null,
    val quantity: Double? = null,
    @SerializedName("unit_price") val unitPrice: Double? = null,
    @SerializedName("line_total") val lineTotal: Double? = null
)
