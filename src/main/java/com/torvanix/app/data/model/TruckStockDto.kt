/*
 * Holds a vehicle's stocked quantity of one inventory item alongside its par level, from
 * snake_case JSON.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class TruckStockDto(
    val id: Int,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("item_id")
    val itemId: Int,
    @SerializedName("item_name")
    val itemName: String?,
    val quantity: Int,
    @SerializedName("par_level")
    val parLevel: Int
)
