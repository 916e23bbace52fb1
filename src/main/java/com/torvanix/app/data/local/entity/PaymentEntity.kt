/*
 * Immutable record for one payment, linked to its invoice by the invoice's local String id rather
 * than a server id.
 */
package com.torvanix.app.data.local.entity

/**
 * Equality and copy() cover all twelve fields.
 */
data class PaymentEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val invoice_local_id: String,
    val amount: Double,
    val payment_method: String,
    val check_number: String?,
    val payment_date: String,
    val notes: String?,
    val receipt_sent: Boolean,
    val sync_status: String,
    val local_updated_at: Long
)
