/*
 * Gson target for a list of vehicles, where total is nullable so a missing JSON total parses as
 * null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class FleetVehicleListResponse(
    @SerializedName("vehicles") val vehicles: List<FleetVehicleSummary>,
    @SerializedName("total") val total: Int?
)
