/*
 * Room entity that stores chat messages in milo_messages, each with a role, text, optional screen
 * and record context, and a synced flag.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "milo_messages")
data class MiloMessageEntity(
    @PrimaryKey val id: String,
    val role: String,
    val content: String,
    val current_screen: String?,
    val current_record_id: String?,
    val timestamp: Long,
    val synced: Boolean
)
