/*
 * Pairs a channel and its allowed flag with an optional channel list, role and tenant id.
 */
package com.torvanix.app.data.model

data class DistributionPolicyDto(
    val channel: String,
    val platform: String?,
    val channelAllowed: Boolean,
    val channels: List<DistributionChannelDto>?,
    val activeRole: String?,
    val tenantId: Long?
)
