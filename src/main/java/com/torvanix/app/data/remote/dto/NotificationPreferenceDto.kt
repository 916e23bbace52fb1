/*
 * One notification setting per channel and type, with an enabled flag and a reminder day count
 * that defaults to zero.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class NotificationPreferenceDto(
    val channel: String,
    @SerializedName("notification_type") val notificationType: String,
    val enabled: Boolean = true,
    @SerializedName("reminder_days") val reminderDays: Int = 0
)
