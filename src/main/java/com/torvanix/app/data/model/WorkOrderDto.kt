/*
 * Holds one work order read from JSON by Gson, with @SerializedName mapping the snake_case keys to
 * camelCase properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * customerId is a String while id and tenantId are Int; the scheduled and completion times stay
 * unparsed strings, and technicianId, priority, scope and the text fields are declared nullable.
 */
data class WorkOrderDto(
    val id: Int,
    @SerializedName("tenant_id")    val tenantId: Int,
    @SerializedName("customer_id")  val customerId: String,
    @SerializedName("technician_id") val technicianId: Int?,
    val status: String,
    val priority: String?,
    val scope: String?,
    @SerializedName("scheduled_date") val scheduledDate: String?,
    @SerializedName("completed_at")   val completedAt: String?,
    @SerializedName("customer_name")  val customerName: String?,
    @SerializedName("customer_address") val customerAddress: String?,
    val notes: String?
)
