/*
 * One stored chat exchange pairing input_text with response_text. Every field is nullable, so
 * absent JSON keys come back as null, and created_at stays an unparsed string.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloChatHistoryItemDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("input_text") val inputText: String? = null,
    @SerializedName("response_text") val responseText: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("message_type") val messageType: String? = null
)
