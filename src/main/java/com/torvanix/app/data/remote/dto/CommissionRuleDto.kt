/*
 * Describes one commission rule: its type, rate, basis and description.
 */
package com.torvanix.app.data.remote.dto

data class CommissionRuleDto(
    val type: String?,
    val rate: Double?,
    val basis: String?,
    val description: String?
)
