/*
 * Holds one fuel record as read-only values; only server_id and fuel_type may be null, and every
 * other property is required.
 */
package com.torvanix.app.data.local.entity

data class FuelLogEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val vehicle_local_id: String,
    val date: String,
    val gallons: Double,
    val cost: Double,
    val mileage: Int,
    val fuel_type: String?,
    val sync_status: String,
    val local_updated_at: Long
)
