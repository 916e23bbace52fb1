/*
 * Holds one work order as an immutable data class, keyed by an integer id.
 */
package com.torvanix.app.data.local.entity

/**
 * completed_at and scheduled_date may be null, among others.
 */
data class WorkOrderEntity(
    val id: Int,
    val tenant_id: Int,
    val customer_id: String,
    val service_address_id: Int?,
    val status: String,
    val scheduled_date: String?,
    val completed_at: Long?,
    val technician_id: Int?,
    val notes: String?,
    val updated_at: Long
)
