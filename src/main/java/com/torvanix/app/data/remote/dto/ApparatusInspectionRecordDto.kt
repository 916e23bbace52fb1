/*
 * Holds one inspection record parsed from JSON by Gson. SerializedName maps the snake_case keys to
 * camelCase properties, and the timestamps stay unparsed strings.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so missing keys leave nulls.
 */
data class ApparatusInspectionRecordDto(
    val id: Int? = null,
    @SerializedName("inspection_number")
    val inspectionNumber: String? = null,
    @SerializedName("inspection_type")
    val inspectionType: String? = null,
    val status: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("completed_at")
    val completedAt: String? = null
)
