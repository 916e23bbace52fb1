/*
 * Describes a checklist by its id and name, with an optional type, inspection type and item list.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ChecklistDto(
    val id: Int,
    val type: String? = null,
    @SerializedName("inspection_type")
    val inspectionType: String? = null,
    val name: String,
    val items: List<ChecklistItemDto>? = null,
)
