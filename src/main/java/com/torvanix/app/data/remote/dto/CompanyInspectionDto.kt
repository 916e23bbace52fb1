/*
 * Holds one inspection record as Gson decodes it from JSON, with @SerializedName tying each
 * snake_case key to a camelCase property. Every property except id is nullable and defaults to
 * null, so any of them may be absent and readers must handle null for each. Dates, times, status
 * and type values stay as raw strings.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CompanyInspectionDto(
    val id: Int,
    @SerializedName("inspection_number") val inspectionNumber: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("inspection_type") val inspectionType: String? = null,
    @SerializedName("inspection_types") val inspectionTypes: List<String>? = null,
    @SerializedName("inspection_type_labels") val inspectionTypeLabels: List<String>? = null,
    @SerializedName("inspection_type_label") val inspectionTypeLabel: String? = null,
    val type: String? = null,
    val status: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
    @SerializedName("scheduled_time_start") val scheduledTimeStart: String? = null,
    @SerializedName("scheduled_time_end") val scheduledTimeEnd: String? = null,
    @SerializedName("technician_id") val technicianId: Int? = null,
    @SerializedName("technician_name") val technicianName: String? = null,
    val address: String? = null,
    val notes: String? = null,
    @SerializedName("service_address_id") val serviceAddressId: Int? = null,
    @SerializedName("form_template_id") val formTemplateId: String? = null,
    @SerializedName("inspection_group_id") val inspectionGroupId: String? = null,
    @SerializedName("linked_inspection_ids") val linkedInspectionIds: List<Int>? = null,
    @SerializedName("visit_record_count") val visitRecordCount: Int? = null,
    @SerializedName("pending_ai_review_count") val pendingAiReviewCount: Int? = null,
    @SerializedName("pending_ai_review") val pendingAiReview: Boolean? = null,
    @SerializedName("glasses_session_status") val glassesSessionStatus: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
