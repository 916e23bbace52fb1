/*
 * Immutable vehicle row where only unit_number, status, current_mileage and the id and sync fields
 * are required; make, model, year, VIN, plate and assigned_tech_id may be null.
 */
package com.torvanix.app.data.local.entity

data class VehicleEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val unit_number: String,
    val make: String?,
    val model: String?,
    val year: Int?,
    val vin: String?,
    val license_plate: String?,
    val assigned_tech_id: Int?,
    val status: String,
    val current_mileage: Int,
    val sync_status: String,
    val local_updated_at: Long
)
