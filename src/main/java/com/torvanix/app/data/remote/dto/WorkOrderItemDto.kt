/*
 * Models one work-order line item read from JSON; only id is non-null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WorkOrderItemDto(
    val id: Int,
    @SerializedName("product_id") val productId: String? = null,
    val description: String? = null,
    val quantity: Double? = null,
    @SerializedName("unit_price") val unitPrice: Double? = null,
    @SerializedName("total_price") val totalPrice: Double? = null,
    @SerializedName("service_type") val serviceType: String? = null,
    val notes: String? = null
)
