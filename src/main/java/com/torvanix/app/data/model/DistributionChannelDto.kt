/*
 * Describes one distribution channel: a key, display name, optional description and public-default
 * flag.
 */
package com.torvanix.app.data.model

data class DistributionChannelDto(
    val key: String,
    val name: String,
    val description: String?,
    val isDefaultPublic: Boolean
)
