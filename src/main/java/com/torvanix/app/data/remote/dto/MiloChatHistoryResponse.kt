/*
 * A batch of chat history items plus hasMore, which tells callers whether further items can still
 * be fetched.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloChatHistoryResponse(
    @SerializedName("messages") val messages: List<MiloChatHistoryItemDto> = emptyList(),
    @SerializedName("hasMore") val hasMore: Boolean = false
)
