/*
 * Carries one inventory record parsed by Gson, with snake_case JSON keys mapped onto camelCase
 * properties through SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, which also gives the class a no-argument constructor, so any
 * missing JSON key simply stays null.
 */
data class InventoryItemDto(
    val id: Int? = null,
    @SerializedName("item_id") val itemId: Int? = null,
    val name: String? = null,
    val sku: String? = null,
    val category: String? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("total_stock")    val totalStock: Int? = null,
    @SerializedName("stock_quantity") val stockQuantity: Int? = null,
    @SerializedName("reorder_point")  val reorderPoint:  Int? = null,
    @SerializedName("sell_price")     val sellPrice:     Double? = null,
    @SerializedName("unit_cost")      val unitCost:      Double? = null,
    val quantity: Int? = null,
)
