/*
 * Carries fuel log fields to send; fuel_type defaults to null when omitted.
 */
package com.torvanix.app.data.model

data class FuelLogPayload(
    val date: String,
    val gallons: Double,
    val cost: Double,
    val mileage: Int,
    val fuel_type: String? = null
)
