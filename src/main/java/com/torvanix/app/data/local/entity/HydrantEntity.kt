/*
 * Holds one hydrant record as read-only values; coordinates, address, model, manufacturer and
 * install_date may be null, but flow_class and status may not.
 */
package com.torvanix.app.data.local.entity

data class HydrantEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val hydrant_id_number: String,
    val latitude: Double?,
    val longitude: Double?,
    val address: String?,
    val model: String?,
    val manufacturer: String?,
    val install_date: String?,
    val flow_class: String,
    val status: String,
    val sync_status: String,
    val local_updated_at: Long
)
