/*
 * Plan descriptor whose tier, tierName and name are all nullable.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BillingPlanDto(
    val tier: String? = null,
    @SerializedName("tierName") val tierName: String? = null,
    val name: String? = null
)
