/*
 * Holds an enabled flag, then nullable current and previous period amounts, ytdTotal, an entry
 * count and a list of CommissionRuleDto, each possibly absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MobileCommissionSummaryResponse(
    val enabled: Boolean,
    @SerializedName("current_period") val currentPeriod: Double?,
    @SerializedName("previous_period") val previousPeriod: Double?,
    @SerializedName("ytd_total") val ytdTotal: Double?,
    @SerializedName("total_entries") val totalEntries: Int?,
    @SerializedName("commission_rules") val commissionRules: List<CommissionRuleDto>?
)
