package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A single asset row on a route, as returned by the server.
 *
 * Only [id] is required; every other field is optional and defaults to null.
 */
data class RouteAssetDto(
    val id: Long,
    @SerializedName("tenant_id") val tenantId: Int? = null,
    @SerializedName("building_id") val buildingId: Long? = null,
    @SerializedName("building_system_id") val buildingSystemId: Long? = null,
    @SerializedName("parent_asset_id") val parentAssetId: Long? = null,
    @SerializedName("asset_role") val assetRole: String? = null,
    @SerializedName("asset_name") val assetName: String? = null,
    @SerializedName("asset_label") val assetLabel: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    val manufacturer: String? = null,
    val model: String? = null,
    @SerializedName("model_number") val modelNumber: String? = null,
    @SerializedName("serial_number") val serialNumber: String? = null,
    val location: String? = null,
    @SerializedName("location_description") val locationDescription: String? = null,
    @SerializedName("floor_level") val floorLevel: String? = null,
    val zone: String? = null,
    @SerializedName("asset_tag") val assetTag: String? = null,
    val barcode: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    val status: String? = null,
    val condition: String? = null,
    @SerializedName("equipment_type_id") val equipmentTypeId: Long? = null,
    @SerializedName("equipment_type_key") val equipmentTypeKey: String? = null,
    @SerializedName("equipment_type_name") val equipmentTypeName: String? = null,
    @SerializedName("equipment_type_label") val equipmentTypeLabel: String? = null,
    val trade: String? = null,
    @SerializedName("system_name") val systemName: String? = null,
    @SerializedName("answer_count") val answerCount: Int? = null,
    @SerializedName("failed_answer_count") val failedAnswerCount: Int? = null,
    @SerializedName("last_answered_at") val lastAnsweredAt: String? = null,
    @SerializedName("open_deficiency_count") val openDeficiencyCount: Int? = null,
    @SerializedName("photo_count") val photoCount: Int? = null,
    @SerializedName("last_inspection_date") val lastInspectionDate: String? = null,
    @SerializedName("next_inspection_due") val nextInspectionDue: String? = null,
    @SerializedName("due_state") val dueState: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    @SerializedName("checklist_template_id") val checklistTemplateId: Long? = null,
    @SerializedName("checklist_template_name") val checklistTemplateName: String? = null,
)
