/*
 * Gson model of the integer counts per category in a daily log response; each count is nullable
 * and defaults to null when its key is absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MiloDailyLogTotalsDto(
    @SerializedName("timeline") val timeline: Int? = null,
    @SerializedName("chats") val chats: Int? = null,
    @SerializedName("brainDumps") val brainDumps: Int? = null,
    @SerializedName("glassesSessions") val glassesSessions: Int? = null,
    @SerializedName("glassesEvents") val glassesEvents: Int? = null,
    @SerializedName("inspections") val inspections: Int? = null
)
