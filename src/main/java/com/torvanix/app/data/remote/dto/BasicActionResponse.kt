/*
 * Generic action reply in which every field is nullable and defaults to null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class BasicActionResponse(
    val success: Boolean? = null,
    val message: String? = null,
    @SerializedName("sid") val sid: String? = null
)
