/*
 * Holds one checklist as Gson reads it from JSON; items is an empty list when its key is absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionChecklistDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("items") val items: List<InspectionChecklistItemContextDto> = emptyList()
)
