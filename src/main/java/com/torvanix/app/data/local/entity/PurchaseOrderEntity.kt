/*
 * Room entity mapping one purchase order, with supplier, status, total amount and order date, to a
 * row of the purchase_orders table.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by the String id; server_id and received_date may be null.
 */
@Entity(tableName = "purchase_orders")
data class PurchaseOrderEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val supplier: String,
    val status: String,
    val total_amount: Double,
    val order_date: String,
    val received_date: String?,
    val sync_status: String,
    val local_updated_at: Long
)
