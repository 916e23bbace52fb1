/*
 * Wraps one page of quick-start equipment records; when a key is absent, the list defaults to
 * empty and the paging fields to null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuickStartEquipmentResponse(
    val equipment: List<QuickStartEquipmentDto> = emptyList(),
    @SerializedName("total_count") val totalCount: Int? = null,
    val page: Int? = null,
    @SerializedName("page_size") val pageSize: Int? = null,
    @SerializedName("has_more") val hasMore: Boolean? = null
)
