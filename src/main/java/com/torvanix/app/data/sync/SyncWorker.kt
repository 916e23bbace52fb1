package com.torvanix.app.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.torvanix.app.BuildConfig
import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.data.local.dao.SyncConflictDao
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.data.repository.AuthRepository
import com.torvanix.app.data.repository.ForcedLogoutReason
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.UUID
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * SyncWorker - background outbox drainer for offline-queued mutations.
 *
 * Drains [SyncQueueDao] rows, replaying each through the API with its
 * stored idempotency key. Strategy:
 *
 * - **Success (2xx)**: [SyncQueueDao.remove] the row and continue.
 * - **Permanent failure (4xx)** (other than 401/409 and the transient
 *   codes): the row is removed and not retried.
 * - **401 Unauthorized**: record the failure on the row, call
 *   [AuthRepository.forceLogout] with
 *   [ForcedLogoutReason.UNAUTHORIZED_RESPONSE] and end the job with
 *   a failure result.
 * - **409 Conflict**: write a [SyncConflictEntity] row (unless the row
 *   keeps its local payload automatically) and remove the queue row.
 * - **408 / 425 / 429 / 5xx / network / timeout**: record failure and
 *   treat as transient; the job ends with a retry result once the
 *   current batch has been processed.
 */
class SyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val syncQueueDao: SyncQueueDao,
    private val conflictDao: SyncConflictDao,
    private val client: OkHttpClient,
    private val gson: Gson,
    private val tokenStore: TokenStore,
    private val authRepository: AuthRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        var anyTransientFailure = false
        // Drain in repeat-batches: each batch peeks BATCH_SIZE rows,
        // processes them, and re-peeks until empty.
        while (true) {
            val batch = syncQueueDao.peek(BATCH_SIZE)
            if (batch.isEmpty()) break
            for (row in batch) {
                when (val outcome = deliver(row)) {
                    DeliveryOutcome.Success -> {
                        syncQueueDao.remove(row.id)
                    }
                    DeliveryOutcome.Permanent -> {
                        // Non-recoverable; drop the row so it does not block
                        // the queue.
                        syncQueueDao.remove(row.id)
                    }
                    is DeliveryOutcome.Conflict -> {
                        // Some entity types keep the operator's local capture
                        // rather than entering the human conflict queue.
                        if (!shouldAutoKeepLocal(row)) {
                            conflictDao.upsert(
                                SyncConflictEntity(
                                    UUID.randomUUID().toString(),
                                    row.entity_type,
                                    row.entity_local_id ?: "",
                                    row.body_json,
                                    outcome.serverBody,
                                    row.created_at,
                                    System.currentTimeMillis(),
                                    "pending",
                                    null,
                                    null,
                                )
                            )
                        }
                        syncQueueDao.remove(row.id)
                    }
                    DeliveryOutcome.Unauthorized -> {
                        syncQueueDao.recordFailure(row.id, "Session expired — sign in again")
                        authRepository.forceLogout(ForcedLogoutReason.UNAUTHORIZED_RESPONSE)
                        return Result.failure()
                    }
                    is DeliveryOutcome.Transient -> {
                        syncQueueDao.recordFailure(row.id, outcome.message)
                        anyTransientFailure = true
                    }
                }
            }
            if (anyTransientFailure) {
                // Stop draining; WorkManager will retry the job.
                return Result.retry()
            }
        }
        return Result.success()
    }

    /**
     * Signature and completion rows, and inspection rows whose payload
     * status is "completed" or "submitted", keep the local payload on a
     * conflict instead of creating a conflict entry.
     */
    private fun shouldAutoKeepLocal(row: SyncQueueEntity): Boolean {
        if (row.entity_type == "inspection_signature") return true
        if (row.entity_type == "inspection_complete") return true
        if (row.entity_type == "inspection") {
            val status = runCatching {
                gson.fromJson(row.body_json, Map::class.java)["status"]?.toString()
            }.getOrNull()
            if (status == "completed" || status == "submitted") return true
        }
        return false
    }

    private fun deliver(row: SyncQueueEntity): DeliveryOutcome {
        return try {
            val session = tokenStore.readSession()
            val accessToken = tokenStore.readAccessTokenBlocking()
            if (accessToken.isNullOrBlank() || accessToken == "cookie-session") {
                return DeliveryOutcome.Transient("Missing bearer token for authenticated sync replay")
            }
            if (session?.tenantId == null || session.userId.isBlank()) {
                return DeliveryOutcome.Transient("Missing tenant or actor identity for sync replay")
            }
            val base = BuildConfig.BASE_URL.trimEnd('/')
            val url = "$base/${row.endpoint.trimStart('/')}"
            val mediaType = JSON_MEDIA
            val body = row.body_json.toRequestBody(mediaType)
            val request = Request.Builder()
                .url(url)
                .header("Authorization", "Bearer $accessToken")
                .header("Content-Type", "application/json")
                .header("Idempotency-Key", row.idempotency_key)
                .header("X-Tenant-Id", session.tenantId.toString())
                .header("X-Actor-User-Id", session.userId)
                .apply {
                    when (row.method.uppercase()) {
                        "PUT" -> put(body)
                        "PATCH" -> patch(body)
                        "DELETE" -> delete(body)
                        // POST and any unrecognised method.
                        else -> post(body)
                    }
                }
                .build()
            client.newCall(request).execute().use { response ->
                when {
                    response.isSuccessful -> DeliveryOutcome.Success
                    response.code == 401 -> DeliveryOutcome.Unauthorized
                    response.code == 409 -> DeliveryOutcome.Conflict(response.body?.string() ?: "")
                    response.code in TRANSIENT_STATUSES -> DeliveryOutcome.Transient("HTTP ${response.code}")
                    response.code in 400..499 -> DeliveryOutcome.Permanent
                    else -> DeliveryOutcome.Transient("HTTP ${response.code}")
                }
            }
        } catch (e: Throwable) {
            DeliveryOutcome.Transient(e.message ?: e.javaClass.simpleName)
        }
    }

    private sealed interface DeliveryOutcome {
        data object Success : DeliveryOutcome
        data object Permanent : DeliveryOutcome
        data object Unauthorized : DeliveryOutcome
        data class Conflict(val serverBody: String) : DeliveryOutcome
        data class Transient(val message: String) : DeliveryOutcome
    }

    companion object {
        private const val BATCH_SIZE = 25

        /** Status codes that the worker treats as transient (retry). */
        private val TRANSIENT_STATUSES = setOf(
            408, // Request Timeout
            425, // Too Early
            429, // Too Many Requests
            500, // Internal Server Error
            502, // Bad Gateway
            503, // Service Unavailable
            504, // Gateway Timeout
        )

        private val JSON_MEDIA: MediaType? =
            "application/json; charset=utf-8".toMediaType()

    }
}
