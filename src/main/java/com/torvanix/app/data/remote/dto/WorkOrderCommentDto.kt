/*
 * Models one work-order comment; @SerializedName maps snake_case JSON keys onto camelCase
 * properties.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; every other field may be null.
 */
data class WorkOrderCommentDto(
    val id: Int,
    @SerializedName("author_name") val authorName: String? = null,
    val comment: String? = null,
    @SerializedName("comment_type") val commentType: String? = null,
    @SerializedName("is_internal") val isInternal: Boolean? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
