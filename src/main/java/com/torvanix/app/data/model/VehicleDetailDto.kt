/*
 * Pairs one vehicle with its optional maintenance and fuel records; JSON key fuel_log fills
 * fuelLog.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class VehicleDetailDto(
    val vehicle: VehicleDto,
    val maintenance: List<MaintenanceDto>? = null,
    @SerializedName("fuel_log") val fuelLog: List<FuelLogDto>? = null
)
