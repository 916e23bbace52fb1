/*
 * Flow test values to send, with pressures in psi and flow in gpm, plus an optional tester name
 * and notes.
 */
package com.torvanix.app.data.model

data class FlowTestPayload(
    val test_date: String,
    val static_pressure_psi: Double,
    val residual_pressure_psi: Double,
    val flow_rate_gpm: Double,
    val tester_name: String?,
    val notes: String?,
)
