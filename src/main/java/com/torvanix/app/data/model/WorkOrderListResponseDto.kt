package com.torvanix.app.data.model

// Envelope wrapping a list of work orders
data class WorkOrderListResponseDto(
    val workOrders: List<WorkOrderDto> = emptyList()
)
