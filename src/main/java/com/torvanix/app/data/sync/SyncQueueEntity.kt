package com.torvanix.app.data.sync

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One queued server write. SyncWorker replays body_json to endpoint with method and
 * idempotency_key; a failed attempt bumps attempts and keeps its message in last_error.
 */
@Entity(tableName = "sync_queue")
data class SyncQueueEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val endpoint: String,
    val method: String,
    val body_json: String,
    val idempotency_key: String,
    val entity_type: String,
    val entity_local_id: String?,
    val created_at: Long,
    val attempts: Int,
    val last_error: String?
)
