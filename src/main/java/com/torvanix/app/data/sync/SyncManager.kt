package com.torvanix.app.data.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The offline outbox: repositories queue their server writes here and SyncWorker replays them
 * once the device is online.
 */
@Singleton
class SyncManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val syncQueueDao: SyncQueueDao,
    private val gson: Gson,
) {

    /** Stores the write with a fresh idempotency key, then schedules a drain. */
    suspend fun enqueue(endpoint: String, method: String, payload: Any, entityType: String, clientId: String?) {
        syncQueueDao.insert(
            SyncQueueEntity(
                id = 0,
                endpoint = endpoint,
                method = method,
                body_json = gson.toJson(payload),
                idempotency_key = UUID.randomUUID().toString(),
                entity_type = entityType,
                entity_local_id = clientId,
                created_at = System.currentTimeMillis(),
                attempts = 0,
                last_error = null,
            )
        )
        schedule()
    }

    /** One drain at a time; a new request waits behind a running one. */
    fun schedule() {
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .addTag(WORK_TAG)
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /** Drops every queued write and the pending drain. */
    suspend fun clearQueue() {
        syncQueueDao.clear()
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "torvanix_sync"
        const val WORK_TAG = "torvanix_sync_worker"
    }
}
