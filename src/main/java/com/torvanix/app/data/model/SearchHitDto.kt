/*
 * One search result: id, entity_type and primary are required, while secondary, status and
 * deep_link_route default to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class SearchHitDto(
    val id: String,
    @SerializedName("entity_type") val entityType: String,
    val primary: String,
    val secondary: String? = null,
    val status: String? = null,
    @SerializedName("deep_link_route") val deepLinkRoute: String? = null,
)
