/*
 * Reply to a magic-link send request: a success flag, optional message or error text, and
 * magicLinkDisabled, which is false when the key is absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MagicLinkSendResponse(
    val success: Boolean,
    val message: String? = null,
    val error: String? = null,
    @SerializedName("magicLinkDisabled") val magicLinkDisabled: Boolean = false,
)
