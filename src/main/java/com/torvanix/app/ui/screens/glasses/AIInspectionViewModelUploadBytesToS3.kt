/*
 * PUTs an in-memory byte array to a presigned URL on the IO dispatcher, asks for AES256
 * server-side encryption, and reports success as a Boolean. It makes up to three attempts back to
 * back with no delay. A 2xx response returns true at once, while a rejected status or a thrown
 * exception is logged and the next attempt begins. Returns false after the third failure.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AIInspectionViewModel.uploadBytesToS3(
    bytes: ByteArray,
    presignedUrl: String,
    contentType: String,
): Boolean = withContext(Dispatchers.IO) {
    // Each attempt opens a fresh connection; attempt is zero-based, so the logs count attempts 1
    // to 3.
    repeat(3) { attempt ->
        var conn: HttpURLConnection? = null
        try {
            conn = (URL(presignedUrl).openConnection() as HttpURLConnection).apply {
                requestMethod = "PUT"
                connectTimeout = 15_000
                readTimeout = 20_000
                doOutput = true
                setRequestProperty("Content-Type", contentType)
                setRequestProperty("x-amz-server-side-encryption", "AES256")
                setRequestProperty("Content-Length", bytes.size.toString())
                // Fixed-length streaming sends exactly bytes.size bytes without the connection
                // buffering the whole body first.
                setFixedLengthStreamingMode(bytes.size.toLong())
            }
            conn.outputStream.use { it.write(bytes) }
            val code = conn.responseCode
            if (code in 200..299) {
                conn.disconnect()
                return@withContext true
            }
            val body = runCatching {
                conn.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            }.getOrNull()
            conn.disconnect()
            Log.w("AIInspectionVM", "Upload bytes to S3 rejected attempt=${attempt + 1} code=$code contentType=$contentType body=${body.orEmpty().take(256)}")
        } catch (error: Exception) {
            conn?.disconnect()
            Log.w("AIInspectionVM", "Upload bytes to S3 failed attempt=${attempt + 1} contentType=$contentType bytes=${bytes.size}", error)
        }
    }
    false
}
