package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Matches backend low-stock alert items.
 */
data class InventoryLowStockItemDto(
    @SerializedName("item_id") val itemId: Int,
    val name: String? = null,
    val sku: String? = null,
    val category: String? = null,
    @SerializedName("total_quantity") val totalQuantity: Int? = null,
    @SerializedName("min_quantity") val minQuantity: Int? = null
)
