/*
 * Outgoing Milo chat message. If the caller gives no mode, it is "text", and attachments are null
 * unless files are sent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloChatRequest(
    @SerializedName("message") val message: String,
    @SerializedName("mode") val mode: String = "text",
    @SerializedName("attachments") val attachments: List<MiloAttachmentDto>? = null
)
