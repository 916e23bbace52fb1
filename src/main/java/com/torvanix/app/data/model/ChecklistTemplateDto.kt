/*
 * Describes a checklist template's identity and metadata. SerializedName maps snake_case JSON
 * keys, and every field except id defaults to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ChecklistTemplateDto(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    @SerializedName("code_standard") val codeStandard: String? = null,
    @SerializedName("frequency_tag") val frequencyTag: String? = null,
    @SerializedName("jurisdiction_code") val jurisdictionCode: String? = null
)
