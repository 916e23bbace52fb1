/*
 * Carries one maintenance record: type, cost and service date are required, while description,
 * vendor and mileage are optional.
 */
package com.torvanix.app.data.model

data class MaintenancePayload(
    val maintenance_type: String,
    val description: String? = null,
    val cost: Double,
    val vendor: String? = null,
    val mileage_at_service: Int? = null,
    val service_date: String
)
