/*
 * Gson model for the export part of a daily log response, with each JSON key mapped to a nullable
 * field that defaults to null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloDailyLogExportDto(
    @SerializedName("exported") val exported: Boolean? = null,
    @SerializedName("bucket") val bucket: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("reason") val reason: String? = null
)
