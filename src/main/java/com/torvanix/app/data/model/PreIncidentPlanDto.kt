/*
 * Gson model of a building's pre-incident plan.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * id and floorPlanUrl default to null, and planData is a free-form key-value map that may itself
 * be null.
 */
data class PreIncidentPlanDto(
    val id: Int? = null,
    @SerializedName("building_id") val buildingId: Int,
    @SerializedName("plan_data") val planData: Map<String, Any>?,
    @SerializedName("floor_plan_url") val floorPlanUrl: String? = null
)
