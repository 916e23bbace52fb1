/*
 * Holds one inspection answer as Gson maps it to and from JSON, binding the snake_case keys to
 * camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an answer can be built from any subset of
 * fields.
 */
data class InspectionAnswerDto(
    val id: Long? = null,
    @SerializedName("asset_id") val assetId: Long? = null,
    @SerializedName("checklist_item_id") val checklistItemId: Long? = null,
    @SerializedName("checklist_template_id") val checklistTemplateId: Long? = null,
    val result: String? = null,
    val notes: String? = null,
    @SerializedName("measurement_value") val measurementValue: String? = null,
    @SerializedName("measurement_unit") val measurementUnit: String? = null,
    @SerializedName("answered_at") val answeredAt: String? = null
)
