/*
 * One trend sample: a month label string and its average score.
 */
package com.torvanix.app.data.remote.dto

data class RiskTrendPoint(
    val month: String,
    val averageScore: Double
)
