/*
 * Sends a nested map from string keys to per-key boolean flags as one payload.
 */
package com.torvanix.app.data.model

data class NotificationPreferencesPayload(
    val matrix: Map<String, Map<String, Boolean>>,
)
