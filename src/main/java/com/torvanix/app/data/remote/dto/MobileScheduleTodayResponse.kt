package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Response envelope for today's schedule */
data class MobileScheduleTodayResponse(
    val jobs: List<MobileJobDto>,
    val date: String,
    @SerializedName("total_jobs") val totalJobs: Int
)
