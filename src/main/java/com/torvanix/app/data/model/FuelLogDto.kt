/*
 * Holds one fuel log record read from JSON, mapping vehicle_id onto vehicleId.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class FuelLogDto(
    val id: Int,
    
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    
    val date: String,
    
    val gallons: Double,
    
    val cost: Double
)
