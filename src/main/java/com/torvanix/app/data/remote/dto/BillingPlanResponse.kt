/*
 * Pairs the billing plan with its feature flags; either one may be null.
 */
package com.torvanix.app.data.remote.dto

data class BillingPlanResponse(
    val plan: BillingPlanDto? = null,
    val features: BillingFeatureFlagsDto? = null
)
