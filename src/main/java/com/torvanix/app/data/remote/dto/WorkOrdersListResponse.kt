/*
 * Gson-mapped reply for a work-order list, holding the listed orders, a count for each status key
 * and the overall total.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WorkOrdersListResponse(
    @SerializedName("work_orders") val workOrders: List<WorkOrderListItem> = emptyList(),
    @SerializedName("status_counts") val statusCounts: Map<String, Int> = emptyMap(),
    val total: Int = 0,
)
