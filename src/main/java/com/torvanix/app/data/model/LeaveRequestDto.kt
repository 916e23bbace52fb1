/*
 * Gson model of a leave request read from snake_case JSON; the dates and leave type stay unparsed
 * strings, and no field is nullable.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class LeaveRequestDto(
    val id: Int,
    @SerializedName("member_id") val memberId: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("leave_type") val leaveType: String,
    val status: String
)
