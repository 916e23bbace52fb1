/*
 * Immutable row tying a vehicle and an item, both by local string ids, to a stock quantity and par
 * level.
 */
package com.torvanix.app.data.local.entity

data class TruckStockEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val vehicle_local_id: String,
    val item_local_id: String,
    val quantity: Int,
    val par_level: Int,
    val sync_status: String,
    val local_updated_at: Long
)
