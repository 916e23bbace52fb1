/*
 * Holds one vehicle maintenance record as an immutable data class, keyed by a string id.
 */
package com.torvanix.app.data.local.entity

/**
 * Only server_id, description, vendor and mileage_at_service may be null.
 */
data class VehicleMaintenanceEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val vehicle_local_id: String,
    val maintenance_type: String,
    val description: String?,
    val cost: Double,
    val vendor: String?,
    val mileage_at_service: Int?,
    val service_date: String,
    val sync_status: String,
    val local_updated_at: Long
)
