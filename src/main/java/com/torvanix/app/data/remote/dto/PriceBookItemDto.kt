package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Price-book line item.
 */
data class PriceBookItemDto(
    val id: String? = null,
    val name: String? = null,
    val sku: String? = null,
    val category: String? = null,
    val description: String? = null,
    @SerializedName("unit_price") val unitPrice: Double? = null,
    val unit: String? = null,
    val taxable: Boolean? = true,
    @SerializedName("active") val isActive: Boolean? = true,
)
