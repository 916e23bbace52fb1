/*
 * Holds one checklist line read by Gson from snake_case JSON keys; the checklist id, code and
 * manufacturer note may be absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ChecklistItemDto(
    val id: Int,
    @SerializedName("checklist_id") val checklistId: Int? = null,
    @SerializedName("sort_order") val sortOrder: Int,
    val description: String,
    @SerializedName("nfpa_code") val nfpaCode: String? = null,
    @SerializedName("manufacturer_note") val manufacturerNote: String? = null
)
