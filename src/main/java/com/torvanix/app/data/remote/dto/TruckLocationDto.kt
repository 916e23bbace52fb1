/*
 * Holds one truck location as Gson reads it, with the JSON key location_type mapped to
 * locationType.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; name and locationType default to null when not given.
 */
data class TruckLocationDto(
    val id: Int,
    val name: String? = null,
    @SerializedName("location_type") val locationType: String? = null,
)
