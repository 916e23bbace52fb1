/*
 * Describes one proposal item for Gson to serialize, with snake_case keys for price and product.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * quantity defaults to 1 and productId to null.
 */
data class ProposalItemRequest(
    val description: String,
    val quantity: Int = 1,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("product_id") val productId: String? = null
)
