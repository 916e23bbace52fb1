/*
 * Success flag plus an optional entry id and hours worked, mapped from snake_case keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MobileClockOutResponse(
    val success: Boolean,
    @SerializedName("entry_id") val entryId: Int?,
    @SerializedName("hours_worked") val hoursWorked: Double?
)
