/*
 * Describes one checklist item, including its text, help, code reference, severity, photo and
 * measurement needs, and ordering. The SerializedName annotations map snake_case JSON keys onto
 * camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required and non-null; every other field defaults to null. The Boolean flags are
 * nullable, so null is a state distinct from false.
 */
data class ChecklistItemDto(
    val id: Long,
    @SerializedName("item_number") val itemNumber: String? = null,
    val section: String? = null,
    @SerializedName("item_text") val itemText: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    @SerializedName("fail_severity") val failSeverity: String? = null,
    @SerializedName("requires_photo") val requiresPhoto: Boolean? = null,
    @SerializedName("requires_measurement") val requiresMeasurement: Boolean? = null,
    @SerializedName("measurement_unit") val measurementUnit: String? = null,
    @SerializedName("question_type") val questionType: String? = null,
    val required: Boolean? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null
)
