/*
 * Sends a file or a byte array as the body of an HTTP PUT to a given URL. The work runs on the IO
 * dispatcher with the OkHttpClient named s3Upload, and the outcome comes back as a Result instead
 * of a thrown exception.
 */
package com.torvanix.app.data.upload

import java.io.File
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** PUTs a file or bytes to a presigned storage URL; the URL carries its own authorisation. */
@Singleton
class PresignedUploader @Inject constructor(
    @Named("s3Upload") private val client: OkHttpClient,
) {
    suspend fun upload(uploadUrl: String, file: File, contentType: String): Result<Unit> =
        put(uploadUrl, file.asRequestBody(contentType.toMediaType()))

    suspend fun uploadBytes(uploadUrl: String, bytes: ByteArray, contentType: String): Result<Unit> =
        put(uploadUrl, bytes.toRequestBody(contentType.toMediaType()))

    private suspend fun put(uploadUrl: String, body: RequestBody): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching turns network exceptions, and the error() thrown for a non-2xx code, into
        // Result.failure. For example, a 403 reply gives a failure whose message names HTTP 403.
        // use closes the response either way.
        runCatching {
            val request = Request.Builder().url(uploadUrl).put(body).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) error("Upload failed with HTTP ${response.code}")
            }
        }
    }
}
