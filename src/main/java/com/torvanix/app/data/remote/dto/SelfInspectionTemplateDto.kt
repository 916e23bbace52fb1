/*
 * Gson-mapped self-inspection template: a type code, a name, an optional description and its
 * checklist items.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SelfInspectionTemplateDto(
    @SerializedName("inspection_type") val inspectionType: String,
    val name: String,
    val description: String? = null,
    val items: List<SelfInspectionTemplateItemDto> = emptyList()
)
