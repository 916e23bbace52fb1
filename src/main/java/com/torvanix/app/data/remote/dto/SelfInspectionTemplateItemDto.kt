/*
 * One checklist entry of a self-inspection template, with snake_case JSON keys mapped through
 * SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SelfInspectionTemplateItemDto(
    val id: Int,
    val description: String,
    val category: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("requires_photo") val requiresPhoto: Boolean = false
)
