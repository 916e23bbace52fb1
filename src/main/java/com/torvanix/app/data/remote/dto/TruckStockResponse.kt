/*
 * Models the stock on a technician's truck: an optional technician id, an optional
 * TruckLocationDto and a list of InventoryItemDto items.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * items defaults to an empty list rather than null, so callers can iterate it without a null
 * check.
 */
data class TruckStockResponse(
    @SerializedName("technicianId") val technicianId: Int? = null,
    @SerializedName("truckLocation") val truckLocation: TruckLocationDto? = null,
    val items: List<InventoryItemDto> = emptyList(),
)
