/*
 * Wraps fetched notification preferences; the list defaults to empty when constructed without one.
 */
package com.torvanix.app.data.remote.dto

data class NotificationPreferencesResponse(
    val preferences: List<NotificationPreferenceDto> = emptyList()
)
