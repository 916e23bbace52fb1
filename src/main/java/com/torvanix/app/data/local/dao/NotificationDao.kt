/*
 * Declares notification storage scoped by tenant and user, with observable lists and unread
 * counts, single and batch upserts, deletion, and read-marking stamped with the time the caller
 * passes in.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.NotificationEntity

import kotlinx.coroutines.flow.Flow

interface NotificationDao {
    fun observeAll(tenantId: Int, userId: Int): Flow<List<NotificationEntity>>

    fun observeUnreadCount(tenantId: Int, userId: Int): Flow<Int>

    suspend fun upsert(row: NotificationEntity)

    suspend fun upsertAll(rows: List<NotificationEntity>)

    suspend fun delete(id: String)

    suspend fun markRead(id: String, now: Long)

    suspend fun markAllRead(tenantId: Int, userId: Int, now: Long)
}
