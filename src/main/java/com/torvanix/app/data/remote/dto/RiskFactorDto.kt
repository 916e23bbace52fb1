/*
 * Pairs a factor label with an integer count and a double percentage.
 */
package com.torvanix.app.data.remote.dto

data class RiskFactorDto(
    val factor: String,
    val count: Int,
    val percentage: Double
)
