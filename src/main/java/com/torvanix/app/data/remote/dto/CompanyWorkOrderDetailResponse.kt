package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Work order detail envelope. Body items, comments, status history, and
 * the linked invoice ride in sibling keys rather than nested inside
 * `work_order`.
 */
data class CompanyWorkOrderDetailResponse(
    val success: Boolean = false,
    @SerializedName("work_order")
    val workOrder: WorkOrderDetailDto? = null,
    val items: List<WorkOrderItemDto> = emptyList(),
    val comments: List<WorkOrderCommentDto> = emptyList(),
    @SerializedName("status_history")
    val statusHistory: List<WorkOrderStatusEventDto> = emptyList(),
    val invoice: WorkOrderLinkedInvoiceDto? = null,
)
