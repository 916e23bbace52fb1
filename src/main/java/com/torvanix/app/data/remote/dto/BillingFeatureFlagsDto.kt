/*
 * Billing feature flags, each deserialized from a camelCase JSON key.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BillingFeatureFlagsDto(
    @SerializedName("dispatchBoard") val dispatchBoard: Boolean = false,
    @SerializedName("routeOptimization") val routeOptimization: Boolean = false,
    @SerializedName("aiAgents") val aiAgents: Boolean = false
)
