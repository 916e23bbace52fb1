/*
 * Records HD video from the back camera into a per-session mp4 under the app's files directory,
 * binds a still-photo capture to the same camera, and uploads the finished clip with an HTTP PUT
 * to a presigned URL. startRecording sets isStarted at once, then binds the camera and starts the
 * recording later on the main executor, and recorder events set isRecording. stopRecording ends
 * the recording and unbinds but keeps the file so getVideoFile and uploadToS3 can read it. release
 * also deletes the file and drops the provider, so it belongs after any upload.
 */
package com.torvanix.app.glasses

import android.content.Context
import android.util.Log

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "PhoneVideoRecorder"

/**
 * Records video from the phone's back camera during inspection sessions.
 * Video is stored in the app files directory and uploaded to S3 via presigned URL.
 */
class PhoneVideoRecorder(private val context: Context) {

    /**
     * Set only once the provider listener has started a recording; stop, pause and resume act on
     * it null-safely, so they do nothing before that point or after stop or release.
     */
    private var activeRecording: Recording? = null
    /**
     * Chosen synchronously in startRecording, before the listener runs, and kept after
     * stopRecording so the clip can still be uploaded; only release deletes the file and clears
     * it.
     */
    private var videoFile: File? = null
    /**
     * Non-null from camera binding until stopRecording or release; captureStillPhoto and
     * canCaptureStillPhoto both depend on it.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    var isRecording = false
        private set
    private var isStarted = false

    fun startRecording(sessionId: String) {
        // isRecording becomes true only when the Start event arrives, and false only when Finalize
        // does, so this guard checks isStarted, which this method sets and stopRecording clears.
        if (isStarted) {
            Log.w(TAG, "Already recording, ignoring startRecording call")
            return
        }
        isStarted = true

        val cacheDir = File(context.filesDir, "inspection_phone_video")
        cacheDir.mkdirs()
        // The timestamp keeps restarts of one session apart, e.g. sessionId "A1" at millis 12345
        // gives session_A1_12345.mp4.
        videoFile = File(cacheDir, "session_${sessionId}_${System.currentTimeMillis()}.mp4")

        // The listener body runs later on the main thread, so the camera is not yet bound when
        // startRecording returns.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                try {
                    val provider = cameraProviderFuture.get()
                    cameraProvider = provider

                    val recorder = Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(Quality.HD))
                        .build()
                    val videoCapture = VideoCapture.withOutput(recorder)

                    // Still photo capture alongside the video
                    val imgCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build()
                    imageCapture = imgCapture

                    // The provider is process-wide, so this clears any use cases bound earlier
                    // before both new ones are bound together.
                    provider.unbindAll()
                    // Bind both video recording and still image capture
                    provider.bindToLifecycle(
                        ProcessLifecycleOwner.get(),
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        videoCapture,
                        imgCapture,
                    )

                    // Relies on videoFile having been set above; if the file is null, the
                    // exception is caught below and only logged.
                    val outputOptions = FileOutputOptions.Builder(videoFile!!).build()
                    // Recorder events are delivered on the main executor, the same thread that
                    // runs the listener and the stop call.
                    activeRecording = videoCapture.output
                        .prepareRecording(context, outputOptions)
                        .start(ContextCompat.getMainExecutor(context)) { event ->
                            when (event) {
                                is VideoRecordEvent.Start -> {
                                    isRecording = true
                                    Log.i(TAG, "Video recording started (sessionId=$sessionId)")
                                }
                                is VideoRecordEvent.Finalize -> {
                                    // This also runs after an error, so canCaptureStillPhoto turns
                                    // false once the recording ends for any reason. A late Finalize
                                    // of an earlier recording leaves the current one's state alone.
                                    if (outputOptions.file == videoFile) isRecording = false
                                    if (event.hasError()) {
                                        Log.e(TAG, "Video recording error: ${event.error} - ${event.cause?.message}")
                                    } else {
                                        Log.i(TAG, "Video recording finalized (${videoFile?.length() ?: 0} bytes)")
                                    }
                                }
                                else -> {}
                            }
                        }
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to start video recording", e)
                }
            },
            ContextCompat.getMainExecutor(context),
        )
    }

    fun stopRecording() {
        // Stopping completes asynchronously: isRecording stays true until Finalize arrives, but
        // clearing imageCapture here already makes canCaptureStillPhoto false.
        activeRecording?.stop()
        activeRecording = null
        imageCapture = null
        // Cleared here so the next startRecording call is no longer rejected by its guard.
        isStarted = false
        // The provider reference is kept; full release happens in release()
        cameraProvider?.unbindAll()
        Log.i(TAG, "Video recording stopped")
    }

    /**
     * With no active recording this only logs; exceptions from the recorder are logged and not
     * rethrown.
     */
    fun pauseRecording() {
        try {
            activeRecording?.pause()
            Log.i(TAG, "Video recording paused")
        } catch (e: Exception) {
            Log.w(TAG, "Failed to pause video recording", e)
        }
    }

    fun resumeRecording() {
        try {
            activeRecording?.resume()
            Log.i(TAG, "Video recording resumed")
        } catch (e: Exception) {
            Log.w(TAG, "Failed to resume video recording", e)
        }
    }

    /** Take a still photo with the phone back camera. */
    fun captureStillPhoto(outputFile: File, onResult: (Boolean) -> Unit) {
        // Read once into a local, so a stop during the call cannot null it between the check and
        // takePicture.
        val capture = imageCapture
        if (capture == null) {
            Log.w(TAG, "ImageCapture not bound, cannot take photo")
            onResult(false)
            return
        }
        val options = ImageCapture.OutputFileOptions.Builder(outputFile).build()
        capture.takePicture(
            options,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                // Both callbacks run on the main executor, so onResult is called there exactly
                // once per capture.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    Log.i(TAG, "Still photo saved: ${outputFile.absolutePath} (${outputFile.length()} bytes)")
                    onResult(true)
                }
                override fun onError(exception: ImageCaptureException) {
                    Log.e(TAG, "Still photo capture failed", exception)
                    onResult(false)
                }
            },
        )
    }

    fun canCaptureStillPhoto(): Boolean = isRecording && imageCapture != null

    /**
     * Returns null for a file that is missing or empty, e.g. a recording that never produced data,
     * and uploadToS3 relies on that check.
     */
    fun getVideoFile(): File? = videoFile?.takeIf { it.exists() && it.length() > 0 }

    /** Upload the recorded video to S3. Returns true on success. */
    suspend fun uploadToS3(presignedUrl: String): Boolean {
        // Without a usable file the call returns false before any network access.
        val file = getVideoFile() ?: return false
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                // The clip is streamed from the file, and Content-Length comes from its length.
                val length = file.length()
                connection = (URL(presignedUrl).openConnection() as HttpURLConnection).apply {
                    requestMethod = "PUT"
                    setRequestProperty("Content-Type", "video/mp4")
                    // Asks the storage service to encrypt the object at rest with AES256.
                    setRequestProperty("x-amz-server-side-encryption", "AES256")
                    setRequestProperty("Content-Length", length.toString())
                    // Fixed-length streaming sends the body without buffering the whole clip in
                    // memory; the declared length, e.g. 5000000 bytes, must match what is copied.
                    setFixedLengthStreamingMode(length)
                    doOutput = true
                }
                connection.outputStream.use { out -> file.inputStream().use { it.copyTo(out) } }
                // Reading the response code completes the request and waits for the server's
                // reply.
                val responseCode = connection.responseCode
                // Capture body before disconnect closes the underlying socket
                val errorBody = if (responseCode !in 200..299) {
                    // Failure to read the error body yields null instead of an exception, so it
                    // cannot change the returned result.
                    runCatching {
                        connection.errorStream?.bufferedReader()?.use { it.readText() }
                    }.getOrNull()
                } else {
                    null
                }
                connection.disconnect()

                Log.i(TAG, "S3 video upload response: $responseCode")
                if (responseCode !in 200..299) {
                    // The body is cut to 256 characters to keep the log line short.
                    Log.w(TAG, "S3 video upload rejected body=${errorBody.orEmpty().take(256)}")
                }
                // Any 2xx code counts as success, e.g. 200 gives true and 403 gives false.
                responseCode in 200..299
            } catch (e: Exception) {
                // Any I/O or URL exception ends as false, after the connection is closed.
                connection?.disconnect()
                Log.e(TAG, "S3 video upload failed", e)
                false
            }
        }
    }

    /**
     * Unlike stopRecording, this also deletes the recorded file, so the clip is lost if it has not
     * been uploaded yet.
     */
    fun release() {
        activeRecording?.stop()
        activeRecording = null
        imageCapture = null
        cameraProvider?.unbindAll()
        cameraProvider = null
        videoFile?.delete()
        videoFile = null
        // Cleared directly, since a late Finalize no longer matches the now-null videoFile and
        // would leave the flag unchanged.
        isRecording = false
        isStarted = false
    }
}
