/*
 * Immutable record of one invoice line, with fields for tracking sync.
 */
package com.torvanix.app.data.local.entity

/**
 * Data class equality compares every field, including sync_status and local_updated_at.
 */
data class InvoiceLineItemEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val invoice_local_id: String,
    val description: String,
    val quantity: Double,
    val unit_price: Double,
    val total: Double,
    val sort_order: Int,
    val sync_status: String,
    val local_updated_at: Long,
)
