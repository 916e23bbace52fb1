/*
 * Immutable per-user settings row; notification settings sit in one JSON string, and last_role and
 * last_sync_at are nullable.
 */
package com.torvanix.app.data.local.entity

data class UserPreferencesEntity(
    val id: String,
    val user_id: Int,
    val notification_matrix_json: String,
    val wifi_only_sync: Boolean,
    val biometric_enabled: Boolean,
    val language: String,
    val last_role: String?,
    val last_sync_at: Long?,
    val sync_status: String,
    val local_updated_at: Long
)
