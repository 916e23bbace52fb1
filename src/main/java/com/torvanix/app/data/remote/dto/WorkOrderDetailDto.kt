package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The work_order object of the detail envelope; keys match WorkOrderListItem. Only id is
 * non-null.
 */
data class WorkOrderDetailDto(
    val id: Int,
    @SerializedName("work_order_number") val workOrderNumber: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: String? = null,
    val priority: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null
)
