/*
 * One invoice line with a description and unit price; quantity defaults to 1.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The annotated fields map to snake_case JSON keys through Gson.
 */
data class InvoiceLineItem(
    val description: String,
    val quantity: Int = 1,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("tax_rate") val taxRate: Double? = null,
    @SerializedName("product_id") val productId: String? = null
)
