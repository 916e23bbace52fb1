package com.torvanix.app.data.repository

import com.google.gson.Gson
import com.torvanix.app.data.api.SharedApi
import com.torvanix.app.data.local.dao.NotificationDao
import com.torvanix.app.data.local.dao.RecentSearchDao
import com.torvanix.app.data.local.dao.SyncConflictDao
import com.torvanix.app.data.local.dao.UserPreferencesDao
import com.torvanix.app.data.local.entity.NotificationEntity
import com.torvanix.app.data.local.entity.RecentSearchEntity
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.data.local.entity.UserPreferencesEntity
import com.torvanix.app.data.model.BugReportPayload
import com.torvanix.app.data.model.DeviceRegistrationPayload
import com.torvanix.app.data.model.SearchResultsDto
import com.torvanix.app.data.sync.SyncManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

private fun ts() = System.currentTimeMillis()
private fun newId() = "loc-${UUID.randomUUID()}"

/**
 * Same literals as ScheduleRepository's sync-status constants.
 */
private const val PENDING = "PENDING"
private const val SYNCED  = "SYNCED"

@Singleton
class SharedRepository @Inject constructor(
    private val api: SharedApi,
    private val syncManager: SyncManager,
    val notificationDao: NotificationDao,
    val conflictDao: SyncConflictDao,
    val preferencesDao: UserPreferencesDao,
    val recentSearchDao: RecentSearchDao,
    private val gson: Gson,
) {
    // ── Notifications ────────────────────────────────────────────────────
    fun observeNotifications(tenantId: Int, userId: Int): Flow<List<NotificationEntity>> =
        notificationDao.observeAll(tenantId, userId)
    fun observeUnreadCount(tenantId: Int, userId: Int): Flow<Int> =
        notificationDao.observeUnreadCount(tenantId, userId)

    /** Serialises the notification rows' local writes with a refresh's read-then-replace. */
    private val notificationWrites = Mutex()

    suspend fun refreshNotifications(tenantId: Int, userId: Int): Result<Int> = runCatching {
        val r = api.getNotifications(unreadOnly = false)
        // A non-2xx response becomes a failed Result carrying the status code, and nothing is
        // written locally.
        if (!r.isSuccessful) error("HTTP ${r.code()}")
        // A row read here stays read: the server hears of it through the sync queue, maybe after this.
        // The lock keeps a read marked meanwhile from being overwritten by the server's copy.
        notificationWrites.withLock {
            val readHere = notificationDao.observeAll(tenantId, userId).first().filter { it.is_read }.map { it.id }.toSet()
            // A null body is treated as an empty list, so the refresh succeeds with a count of 0.
            val list = (r.body() ?: emptyList()).map {
                // The id is derived from the server id, so repeated refreshes replace the same rows
                // instead of adding duplicates.
                NotificationEntity(
                    id = "srv-${it.id}", server_id = it.id,
                    tenant_id = it.tenantId, user_id = it.userId,
                    type = it.type, title = it.title, body = it.body,
                    deep_link_route = it.deepLinkRoute, deep_link_type = it.deepLinkType,
                    is_read = it.isRead || "srv-${it.id}" in readHere, created_at = it.createdAt,
                    sync_status = "SYNCED", local_updated_at = ts(),
                )
            }
            notificationDao.upsertAll(list)
            // This is the number of rows received, not the number that were new.
            list.size
        }
    }

    suspend fun markRead(id: String, serverId: Int?) {
        // The local row changes first so observers see it as read at once. Only rows with a server
        // id get a queued server call.
        notificationWrites.withLock { notificationDao.markRead(id, ts()) }
        if (serverId != null) {
            syncManager.enqueue(
                endpoint = "api/notifications/$serverId/read",
                method = "PUT", payload = emptyMap<String, Any>(),
                entityType = "notification_read", clientId = id,
            )
        }
    }

    suspend fun markAllRead(tenantId: Int, userId: Int) {
        notificationWrites.withLock { notificationDao.markAllRead(tenantId, userId, ts()) }
        syncManager.enqueue(
            endpoint = "api/notifications/mark-all-read",
            method = "POST", payload = emptyMap<String, Any>(),
            entityType = "notification_read_all", clientId = null,
        )
    }

    suspend fun registerPushToken(token: String, appVersion: String) {
        syncManager.enqueue(
            endpoint = "api/push-token",
            method = "POST",
            payload = DeviceRegistrationPayload(token = token, app_version = appVersion),
            entityType = "push_token",
            clientId = null,
        )
    }

    // ── Sync conflicts ───────────────────────────────────────────────────
    fun observePendingConflicts(): Flow<List<SyncConflictEntity>> = conflictDao.observePending()
    fun observePendingConflictCount(): Flow<Int> = conflictDao.observePendingCount()

    /** Always log a conflict row — but bypass entirely when local always wins. */
    suspend fun writeConflict(
        entityType: String, entityId: String,
        localDataJson: String, serverDataJson: String,
        localUpdatedAt: Long, serverUpdatedAt: Long,
    ): String? {
        // When local wins, nothing is written and null is returned, so callers must treat null as
        // "no conflict row to show" rather than as a failure.
        if (shouldAlwaysKeepLocal(entityType, localDataJson)) {
            return null // silent local-wins
        }
        // The row starts as "pending", so it shows in the pending flows until resolveConflict is
        // called for its id.
        val row = SyncConflictEntity(
            id = newId(), entity_type = entityType, entity_id = entityId,
            local_data_json = localDataJson, server_data_json = serverDataJson,
            local_updated_at = localUpdatedAt, server_updated_at = serverUpdatedAt,
            "pending", null, null,
        )
        conflictDao.upsert(row)
        return row.id
    }

    suspend fun resolveConflict(id: String, resolution: String, resolvedBy: Int?) {
        conflictDao.resolve(id, resolution, ts(), resolvedBy)
    }

    /** Signature captures and completed or submitted inspections are never
     *  overwritten. Local always wins, silently. */
    private fun shouldAlwaysKeepLocal(entityType: String, localJson: String): Boolean {
        // Signatures keep the local copy whatever their content, so the JSON is not read for this
        // type.
        if (entityType == "inspection_signature") return true
        if (entityType == "inspection") {
            // local wins when local status is "completed" or "submitted"
            val status = runCatching { gson.fromJson(localJson, Map::class.java)["status"]?.toString() }.getOrNull()
            if (status == "completed" || status == "submitted") return true
        }
        return false
    }

    // ── Preferences ──────────────────────────────────────────────────────
    fun observePreferences(userId: Int): Flow<UserPreferencesEntity?> = preferencesDao.observeForUser(userId)

    suspend fun loadOrInitPreferences(userId: Int): UserPreferencesEntity {
        var row = preferencesDao.findForUser(userId)
        // On first load the defaults are stored and marked SYNCED, so they are not queued for
        // upload.
        if (row == null) {
            row = UserPreferencesEntity(
                id = newId(), user_id = userId,
                notification_matrix_json = gson.toJson(defaultNotificationMatrix()),
                false, false, "en", null, null,
                sync_status = "SYNCED", local_updated_at = ts(),
            )
            preferencesDao.upsert(row)
        }
        return row
    }

    suspend fun updatePreferences(prefs: UserPreferencesEntity) {
        // Nothing is enqueued here, so preference changes are stored only on this device.
        preferencesDao.upsert(prefs.copy(sync_status = "SYNCED", local_updated_at = ts()))
    }

    /**
     * Not enabled in this APK: `api/users/me` has no backend route.
     * Logs a warning and returns without changing local state.
     */
    suspend fun updateProfile(name: String?, phone: String?, avatarUrl: String?) {
        android.util.Log.w(
            "SharedRepository",
            "updateProfile is not enabled in this APK; api/users/me has no backend route. " +
                "Use the web portal for profile changes.",
        )
        // Intentional no-op.
    }

    // ── Recent searches ──────────────────────────────────────────────────
    fun observeRecentSearches(): Flow<List<RecentSearchEntity>> = recentSearchDao.observeRecent()
    suspend fun recordSearch(query: String) {
        // Empty and whitespace-only queries are never recorded.
        if (query.isBlank()) return
        // Rows are keyed by the query text, and an existing row for the same text keeps its id,
        // so recording the same text again only updates searched_at.
        // Matching is case-sensitive.
        val id = recentSearchDao.observeRecent().first().firstOrNull { it.query_text == query }?.id ?: "rs-$query"
        recentSearchDao.upsert(RecentSearchEntity(id = id, query_text = query, searched_at = ts()))
    }
    suspend fun clearRecentSearches() = recentSearchDao.clear()

    // ── Search ───────────────────────────────────────────────────────────
    /**
     * Not enabled in this APK: `api/search` has no backend route.
     * Returns an empty SearchResultsDto so callers see "no results"
     * rather than a network error.
     */
    suspend fun searchServer(query: String, role: String?): Result<SearchResultsDto> = runCatching {
        android.util.Log.w(
            "SharedRepository",
            "searchServer: api/search not implemented on backend (audit 2026-04-28); " +
                "returning empty results for q=$query role=$role",
        )
        // This never fails. Callers always get an empty success.
        SearchResultsDto()
    }

    // ── Bug report ───────────────────────────────────────────────────────
    /**
     * Not enabled in this APK: `api/support/bug-report` has no backend route.
     * Logs a warning and returns; the payload is not logged since it holds
     * free-text user input.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun reportBug(payload: BugReportPayload) {
        android.util.Log.w(
            "SharedRepository",
            "reportBug is not enabled in this APK; api/support/bug-report has no backend route. " +
                "Use support@vendor.example or the web portal.",
        )
        // Intentional no-op.
    }

    // ── Notification matrix defaults ─────────────────────────────────────
    private fun defaultNotificationMatrix(): Map<String, Map<String, Boolean>> {
        // SMS is on only for the urgent categories. The "system" category is delivered in-app
        // only.
        val all = mapOf("push" to true, "email" to true, "sms" to false, "in_app" to true)
        val urgent = mapOf("push" to true, "email" to true, "sms" to true, "in_app" to true)
        return mapOf(
            "inspections" to all,
            "invoices" to all,
            "approvals" to all,
            "deficiencies" to urgent,
            "schedule" to all,
            "enforcement" to urgent,
            "system" to mapOf("push" to false, "email" to false, "sms" to false, "in_app" to true),
            "messages" to all,
        )
    }
}
