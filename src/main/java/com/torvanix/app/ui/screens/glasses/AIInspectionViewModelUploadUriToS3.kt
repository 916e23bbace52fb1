/*
 * PUTs the content behind a Uri to a presigned URL on the IO dispatcher, asks for AES256
 * server-side encryption, and returns whether the server answered 2xx. The source stream is opened
 * first, and if it cannot be opened, false is returned before any connection is made. There is a
 * single attempt, and no connect or read timeout is set here.
 */
package com.torvanix.app.ui.screens.glasses

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AIInspectionViewModel.uploadUriToS3(
    uri: Uri,
    presignedUrl: String,
    contentType: String,
): Boolean = withContext(Dispatchers.IO) {
    val input = when (uri.scheme) {
        // content:// URIs go through the content resolver; anything else is read as a file path.
        ContentResolver.SCHEME_CONTENT -> appContext.contentResolver.openInputStream(uri)
        else -> {
            // A Uri with no path falls back to its full string form as the file path.
            val file = File(uri.path ?: uri.toString())
            if (file.exists()) file.inputStream() else null
        }
    } ?: return@withContext false

    var conn: HttpURLConnection? = null
    try {
        conn = (URL(presignedUrl).openConnection() as HttpURLConnection).apply {
            requestMethod = "PUT"
            doOutput = true
            setRequestProperty("Content-Type", contentType)
            setRequestProperty("x-amz-server-side-encryption", "AES256")
        }
        // The whole stream is copied into the request body, and use closes both streams once the
        // copy ends or throws.
        input.use { stream -> conn.outputStream.use { out -> stream.copyTo(out) } }
        val code = conn.responseCode
        val success = code in 200..299
        val body = if (!success) {
            runCatching {
                conn.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            }.getOrNull()
        } else null
        conn.disconnect()
        if (!success) {
            Log.w("AIInspectionVM", "Upload URI to S3 rejected code=$code contentType=$contentType body=${body.orEmpty().take(256)}")
        }
        success
    } catch (e: Exception) {
        conn?.disconnect()
        Log.w("AIInspectionVM", "Upload URI to S3 failed", e)
        false
    }
}
