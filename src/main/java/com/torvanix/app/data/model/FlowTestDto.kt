/*
 * Flow test record read from JSON, tying a test date to a hydrant id.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class FlowTestDto(
    val id: Int,
    @SerializedName("hydrant_id") val hydrantId: Int,
    @SerializedName("test_date") val testDate: String,
)
