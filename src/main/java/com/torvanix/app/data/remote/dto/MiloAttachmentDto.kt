/*
 * Describes one file attached to a Milo chat: name, URL, type and size, with SerializedName fixing
 * each JSON key.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloAttachmentDto(
    @SerializedName("filename") val filename: String,
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String,
    @SerializedName("size") val size: Long
)
