package com.torvanix.app.data.repository

import com.torvanix.app.data.model.DistributionPolicyDto
import com.torvanix.app.data.model.MobileFeaturesDto

/**
 * Snapshot served to the UI: the distribution policy, the feature flags,
 * the time of the last refresh and the last refresh error, if any.
 */
data class MobilePolicySnapshot(
    val distribution: DistributionPolicyDto? = null,
    val features: MobileFeaturesDto? = null,
    val lastRefreshedAtMs: Long = 0L,
    val lastError: String? = null
)
