/*
 * Wraps proposal list items with counts keyed by status string and a total count.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProposalsListResponse(
    val proposals: List<ProposalListItem> = emptyList(),
    @SerializedName("status_counts") val statusCounts: Map<String, Int> = emptyMap(),
    val total: Int = 0,
)
