/*
 * Gson-mapped status of a recording notice; by default it is supported and unacknowledged, with
 * acknowledgement and reset details left null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecordingNoticeStatusDto(
    val supported: Boolean = true,
    val acknowledged: Boolean = false,
    @SerializedName("acknowledged_at") val acknowledgedAt: String? = null,
    @SerializedName("acknowledged_by") val acknowledgedBy: String? = null,
    @SerializedName("reset_at") val resetAt: String? = null,
    @SerializedName("reset_by") val resetBy: String? = null,
)
