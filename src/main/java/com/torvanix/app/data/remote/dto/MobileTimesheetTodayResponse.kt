/*
 * Holds the server's snapshot of today's clock state and work totals, read by Gson from snake_case
 * JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Times stay unparsed strings; the clock-in time, location and clock-out time are nullable, but
 * the flag and totals are not.
 */
data class MobileTimesheetTodayResponse(
    @SerializedName("clocked_in") val clockedIn: Boolean,
    @SerializedName("clock_in_time") val clockInTime: String?,
    @SerializedName("clock_in_location") val clockInLocation: GpsLocation?,
    @SerializedName("clock_out_time") val clockOutTime: String?,
    @SerializedName("hours_worked_today") val hoursWorkedToday: Double,
    @SerializedName("jobs_completed_today") val jobsCompletedToday: Int
)
