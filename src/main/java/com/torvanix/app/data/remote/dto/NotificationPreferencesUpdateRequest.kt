/*
 * Request body that sends a list of notification preferences; the list has no default.
 */
package com.torvanix.app.data.remote.dto

data class NotificationPreferencesUpdateRequest(
    val preferences: List<NotificationPreferenceDto>
)
