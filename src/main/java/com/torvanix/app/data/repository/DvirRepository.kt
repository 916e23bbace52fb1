/*
 * Wraps the DVIR API calls on the IO dispatcher and turns non-2xx responses, empty bodies and
 * thrown exceptions into Result.failure. Photo upload is two steps: a presign call to the API,
 * then a raw PUT of the file bytes through a separate OkHttp client. The in-progress draft is
 * stored as JSON under one SharedPreferences key, so only one draft exists at a time.
 * loadOrCreateDraft only reads that key, so a newly created draft survives only after saveDraft is
 * called; clearDraft removes it.
 */
package com.torvanix.app.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.torvanix.app.data.api.DvirApi
import com.torvanix.app.data.model.DvirChecklistResponse
import com.torvanix.app.data.model.DvirDetailResponse
import com.torvanix.app.data.model.DvirItemPhotoEcho
import com.torvanix.app.data.model.DvirPhotoPresignRequest
import com.torvanix.app.data.model.DvirReport
import com.torvanix.app.data.model.DvirSubmissionRequest
import com.torvanix.app.data.model.FleetVehicleSummary
import com.torvanix.app.data.model.MechanicSignoffRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Read/write DVIR over the driver endpoints.
 *
 * **Resilience:** network calls run in IO and surface failures as
 * [Result.failure].
 *
 * **Draft persistence:** the in-progress [DvirDraft] is survivable
 * across process death by serializing into a private SharedPreferences
 * file via [Gson].
 */
@Singleton
class DvirRepository @Inject constructor(
    private val api: DvirApi,
    private val gson: Gson,
    @ApplicationContext private val appContext: Context,
    @Named("s3Upload") private val s3Client: OkHttpClient,
) {

    /**
     * Per-DVIR photo upload in two steps:
     *   1. Request a presigned upload URL for the photo.
     *   2. PUT the raw bytes to that URL via [s3Client].
     */
    suspend fun uploadDvirPhoto(
        clientSubmissionId: String,
        itemId: String?,
        caption: String?,
        contentType: String,
        file: File,
    ): Result<DvirItemPhotoEcho> = withContext(Dispatchers.IO) {
        // Exceptions from the presign call, the file read and the PUT are caught here, but the
        // early return@withContext exits skip this runCatching and its onFailure, so those
        // failures are not logged.
        runCatching {
            // Rejects a missing or zero-length file before any network call, so no presign is
            // requested for it.
            if (!file.exists() || file.length() == 0L) {
                return@withContext Result.failure(IllegalStateException("Photo file missing or empty"))
            }
            // byteSize comes from file.length() at this moment, while the PUT body is read from
            // the file later.
            val presign = api.presignPhoto(
                DvirPhotoPresignRequest(
                    clientSubmissionId = clientSubmissionId,
                    contentType = contentType,
                    byteSize = file.length(),
                    itemId = itemId,
                    caption = caption,
                ),
            )
            if (!presign.isSuccessful) {
                return@withContext Result.failure(IllegalStateException("dvir-photo-presign ${presign.code()}"))
            }
            val body = presign.body()
                ?: return@withContext Result.failure(IllegalStateException("dvir-photo-presign empty body"))

            // The PUT goes straight to the presigned uploadUrl with the same contentType sent in
            // the presign request.
            val upload = Request.Builder()
                .url(body.uploadUrl)
                .put(file.asRequestBody(contentType))
                .build()
            // execute() blocks, which the IO dispatcher allows; use closes the response on every
            // path, including the early return.
            s3Client.newCall(upload).execute().use { response ->
                if (!response.isSuccessful) {
                    return@withContext Result.failure(
                        IllegalStateException("S3 PUT ${response.code} for key=${body.key}"),
                    )
                }
            }
            // The result is the photo echo from the presign response, returned only after the PUT
            // succeeds.
            body.photo
        }.onFailure { Log.w(TAG, "uploadDvirPhoto failed: ${it.message}") }
    }

    /**
     * Reads the whole file into memory; the declared byteSize and this body both come from the
     * file at different moments.
     */
    private fun File.asRequestBody(contentType: String): RequestBody =
        readBytes().toRequestBody(contentType.toMediaType())

    suspend fun loadChecklist(): Result<DvirChecklistResponse> =
        safeCall("dvir-checklist") { api.checklist() }

    /** Active vehicles, optionally filtered by customer. */
    suspend fun listVehicles(customerId: String? = null): Result<List<FleetVehicleSummary>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Always asks for status "active"; a null customerId is passed through unchanged.
                val res = api.listVehicles(status = "active", customerId = customerId)
                // Unlike safeCall, this failure has no onFailure logging.
                if (!res.isSuccessful) throw IllegalStateException("listVehicles ${res.code()}")
                // A null body gives an empty list rather than a failure.
                res.body()?.vehicles ?: emptyList()
            }
        }

    suspend fun submit(body: DvirSubmissionRequest): Result<DvirReport> =
        safeCall("dvir-submit") { api.submit(body) }

    suspend fun detail(dvirId: String): Result<DvirDetailResponse> =
        safeCall("dvir-detail") { api.detail(dvirId) }

    suspend fun mechanicSignoff(
        dvirId: String,
        signature: String,
        repairNotes: String?,
    ): Result<DvirReport> =
        safeCall("dvir-mechanic-signoff") {
            api.mechanicSignoff(
                dvirId = dvirId,
                body = MechanicSignoffRequest(mechanicSignature = signature, repairNotes = repairNotes),
            )
        }

    // ────────────────────────────────────────────────────────────────────
    // Draft persistence
    // ────────────────────────────────────────────────────────────────────

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun loadOrCreateDraft(vehicleId: Long, inspectionType: String): DvirDraft {
        val raw = prefs.getString(KEY_ACTIVE_DRAFT, null)
        if (raw != null) {
            try {
                // The draft's vehicleId and inspectionType are compared against the arguments to
                // decide whether to reuse it. For example, a stored draft for vehicle 12 with type
                // A is returned for (12, A), but a call with (12, B) gets a fresh draft. The old
                // draft stays stored until saveDraft overwrites it.
                val existing = gson.fromJson(raw, DvirDraft::class.java)
                // Reuse the persisted draft only if it targets the same
                // vehicle and inspection type.
                if (existing != null &&
                    existing.vehicleId == vehicleId &&
                    existing.inspectionType == inspectionType
                ) {
                    return existing
                }
            } catch (t: Throwable) {
                // Malformed JSON falls through to a new draft; the bad string stays stored until
                // the next save or clear.
                Log.w(TAG, "discarding malformed draft: ${t.message}")
            }
        }
        // The random clientSubmissionId is the value later sent with each photo presign for this
        // draft.
        return DvirDraft(
            clientSubmissionId = UUID.randomUUID().toString(),
            vehicleId = vehicleId,
            inspectionType = inspectionType,
        )
    }

    fun saveDraft(draft: DvirDraft) {
        // apply() writes asynchronously. Because there is one key, this replaces any earlier
        // draft, whatever its vehicle.
        prefs.edit().putString(KEY_ACTIVE_DRAFT, gson.toJson(draft)).apply()
    }

    fun clearDraft() {
        prefs.edit().remove(KEY_ACTIVE_DRAFT).apply()
    }

    /** Peek at the active draft without matching it against a vehicle
     *  or inspection type. */
    fun peekDraft(): DvirDraft? {
        val raw = prefs.getString(KEY_ACTIVE_DRAFT, null) ?: return null
        // Parse failures yield null, the same as having no draft.
        return try { gson.fromJson(raw, DvirDraft::class.java) } catch (_: Throwable) { null }
    }

    /**
     * For example, a 500 from submit becomes failure "dvir-submit 500", and a 2xx with a null body
     * becomes "dvir-submit empty body". Both are returned early, so only thrown exceptions reach
     * onFailure.
     */
    private suspend fun <T : Any> safeCall(
        label: String,
        block: suspend () -> Response<T>,
    ): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            val res = block()
            if (!res.isSuccessful) {
                return@withContext Result.failure(IllegalStateException("$label ${res.code()}"))
            }
            res.body() ?: return@withContext Result.failure(IllegalStateException("$label empty body"))
        }.onFailure { Log.w(TAG, "$label failed: ${it.message}") }
    }

    companion object {
        private const val TAG = "DvirRepository"
        private const val PREFS_NAME = "dvir_drafts"
        /**
         * Drafts are stored under this exact key, so renaming it leaves existing drafts unread.
         */
        private const val KEY_ACTIVE_DRAFT = "active_draft_v1"
    }
}
