/*
 * Carries the commission, gross pay and collected revenue totals that accompany commission history
 * rows.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CommissionTotalsDto(
    @SerializedName("commission_amount") val commissionAmount: Double? = null,
    @SerializedName("gross_pay") val grossPay: Double? = null,
    @SerializedName("collected_revenue") val collectedRevenue: Double? = null
)
