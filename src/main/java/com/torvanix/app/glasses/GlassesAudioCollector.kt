package com.torvanix.app.glasses

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * File-private, so each file in this package can declare its own TAG without a clash.
 */
private const val TAG = "GlassesAudioCollector"

/**
 * Collects Opus audio frames from glasses during a recording session.
 *
 * Frames are written to a temporary file in the cache directory as they
 * arrive. Each frame is stored as a length-prefixed blob:
 *
 * ```
 * [2-byte big-endian length][N bytes Opus data]
 * ```
 *
 * When the session ends, call [uploadToS3] to upload the file to a
 * pre-signed S3 URL.
 */
class GlassesAudioCollector(private val context: Context) {

    /**
     * Non-null exactly while a session is open; isCollecting is derived from it.
     */
    private var outputStream: FileOutputStream? = null
    private var outputFile: File? = null
    private var totalFrames = 0
    private var totalBytes = 0L

    val isCollecting: Boolean get() = outputStream != null
    val frameCount: Int get() = totalFrames
    val bytesCollected: Long get() = totalBytes

    /**
     * Start collecting audio frames.
     * Creates a new temp file in cache directory.
     */
    fun startCollecting(sessionId: String): File {
        val cacheDir = File(context.cacheDir, "glasses_audio")
        cacheDir.mkdirs()
        // The timestamp keeps a repeated session id from overwriting an earlier file.
        val file = File(cacheDir, "session_${sessionId}_${System.currentTimeMillis()}.opus")
        try { outputStream?.close() } catch (_: Exception) {}
        outputFile = file
        outputStream = FileOutputStream(file)
        totalFrames = 0
        totalBytes = 0L
        Log.i(TAG, "Started collecting audio to ${file.absolutePath}")
        return file
    }

    /**
     * Append an Opus frame to the collection file.
     * Does nothing when not collecting.
     */
    fun onAudioFrame(data: ByteArray) {
        val stream = outputStream ?: return
        try {
            // Length-prefix: 2 bytes big-endian
            val lenHi = (data.size shr 8 and 0xFF).toByte()
            // The 2-byte prefix holds sizes 0..65535; a 300-byte frame gets 0x01 0x2C.
            val lenLo = (data.size and 0xFF).toByte()
            stream.write(byteArrayOf(lenHi, lenLo))
            stream.write(data)
            // Counters include the prefix, so a 300-byte frame adds 302 bytes.
            totalFrames++
            totalBytes += data.size + 2
        } catch (e: Exception) {
            // A failed write is logged, and the counters are not advanced.
            Log.e(TAG, "Error writing audio frame", e)
        }
    }

    /**
     * Stop collecting and return the temp file ready for upload.
     * Returns null if the file is missing or empty.
     */
    fun stopCollecting(): File? {
        try {
            outputStream?.flush()
            outputStream?.close()
        } catch (e: Exception) {
            Log.e(TAG, "Error closing audio stream", e)
        }
        // Cleared even if close failed, so isCollecting turns false.
        outputStream = null

        val file = outputFile
        outputFile = null

        // Null when never started or no frame was written. The counters stay readable until the
        // next start.
        if (file == null || !file.exists() || file.length() == 0L) {
            return null
        }

        Log.i(TAG, "Collected $totalFrames frames, $totalBytes bytes → ${file.absolutePath}")
        return file
    }

    /**
     * Upload the collected Opus file to S3 via a pre-signed URL.
     *
     * @param file          The temp file from [stopCollecting].
     * @param presignedUrl  Pre-signed S3 URL for PUT upload.
     * @return true if upload succeeded.
     */
    suspend fun uploadToS3(file: File, presignedUrl: String): Boolean = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            val url = URL(presignedUrl)
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "audio/opus")
            connection.setRequestProperty("x-amz-server-side-encryption", "AES256")
            connection.setRequestProperty("Content-Length", file.length().toString())

            connection.outputStream.use { out ->
                file.inputStream().use { input -> input.copyTo(out, bufferSize = 8192) }
            }

            // Reading the code sends the request. Any 2xx status counts as success.
            val responseCode = connection.responseCode
            if (responseCode in 200..299) {
                connection.disconnect()
                Log.i(TAG, "Audio uploaded successfully (HTTP $responseCode)")
                true
            } else {
                // The error body is best effort: a read failure yields null rather than masking
                // the status.
                val errBody = try {
                    connection.errorStream?.bufferedReader()?.use { it.readText() }
                } catch (_: Throwable) { null }
                connection.disconnect()
                // The body is cut to 256 characters to keep log lines short.
                Log.e(TAG, "Upload failed: HTTP $responseCode body=${(errBody ?: "").take(256)}")
                false
            }
        } catch (e: Exception) {
            connection?.disconnect()
            Log.e(TAG, "Upload error", e)
            false
        }
    }

    /** Close the stream and delete all temp files. */
    fun release() {
        try { outputStream?.close() } catch (_: Exception) {}
        outputStream = null
        // Clean old temp files
        val cacheDir = File(context.cacheDir, "glasses_audio")
        if (cacheDir.exists()) {
            // Deletes every file here, including one returned by stopCollecting, so upload it
            // first.
            cacheDir.listFiles()?.forEach { it.delete() }
        }
    }
}
