/*
 * Holds one hydrant flow test's readings as immutable values, tied to a hydrant by a string key.
 */
package com.torvanix.app.data.local.entity

/**
 * As a data class, it is changed by building a new instance with copy.
 */
data class HydrantFlowTestEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val hydrant_local_id: String,
    val test_date: String,
    val static_pressure_psi: Double,
    val residual_pressure_psi: Double,
    val flow_rate_gpm: Double,
    val tester_name: String?,
    val notes: String?,
    val sync_status: String,
    val local_updated_at: Long
)
