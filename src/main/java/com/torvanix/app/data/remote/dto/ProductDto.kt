/*
 * Holds one product record in which every field is nullable and taxable and isActive default to
 * true; unlike PriceBookItemDto, it adds tax_rate and reads is_active.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductDto(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val sku: String? = null,
    val category: String? = null,
    @SerializedName("unit_price") val unitPrice: Double? = null,
    val unit: String? = null,
    val taxable: Boolean? = true,
    @SerializedName("tax_rate") val taxRate: Double? = null,
    @SerializedName("is_active") val isActive: Boolean? = true,
)
