/*
 * Data holder for one inventory item, pairing a non-null local string id with a nullable
 * server_id, plus sync_status and local_updated_at fields.
 */
package com.torvanix.app.data.local.entity

data class InventoryItemEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val name: String,
    val sku: String?,
    val quantity_on_hand: Int,
    val reorder_point: Int,
    val unit_cost: Double,
    val supplier: String?,
    val location: String?,
    val barcode: String?,
    val sync_status: String,
    val local_updated_at: Long
)
