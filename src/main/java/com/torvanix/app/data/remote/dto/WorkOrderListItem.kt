/*
 * Carries one work order row from a JSON list response, parsed by Gson into typed fields. Gson
 * matches snake_case JSON keys to the camelCase properties through SerializedName, and bare
 * properties match keys of the same name. Dates, times, status, workflow status and priority stay
 * raw strings with no parsing or checking here.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null and has no default, so the class has no no-arg constructor. Gson then builds
 * it without running the Kotlin defaults: absent keys leave the nullable fields null, and an
 * absent id reads as 0.
 */
data class WorkOrderListItem(
    val id: Int,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("work_order_number") val workOrderNumber: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("contact_phone") val contactPhone: String? = null,
    @SerializedName("contact_email") val contactEmail: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    @SerializedName("service_type") val serviceType: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: String? = null,
    @SerializedName("workflow_status") val workflowStatus: String? = null,
    val priority: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
    @SerializedName("scheduled_time_start") val scheduledTimeStart: String? = null,
    @SerializedName("scheduled_time_end") val scheduledTimeEnd: String? = null,
    @SerializedName("assigned_to_name") val assignedToName: String? = null,
    val source: String? = null,
    @SerializedName("source_id") val sourceId: Int? = null,
    @SerializedName("source_deficiency_id") val sourceDeficiencyId: Int? = null,
    @SerializedName("proposal_id") val proposalId: Int? = null,
    @SerializedName("proposal_number") val proposalNumber: String? = null,
    @SerializedName("po_number") val poNumber: String? = null,
    @SerializedName("invoice_id") val invoiceId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
