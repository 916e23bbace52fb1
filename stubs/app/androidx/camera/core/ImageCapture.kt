// Stand-in for CameraX's ImageCapture (CameraX is not served here): takePicture writes a generated
// picture (see StandInFrames) as a JPEG to the requested file; no real camera is used.
package androidx.camera.core

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

class ImageCapture private constructor(val captureMode: Int) : UseCase() {

    class Builder {
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setCaptureMode(captureMode: Int): Builder = apply { this.captureMode = captureMode }

        fun build(): ImageCapture = ImageCapture(captureMode)
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /**
     * Captures off the caller's thread and reports on [executor]: an error when this use case is
     * not bound or the file cannot be written, else the saved file.
     */
    fun takePicture(
        outputFileOptions: OutputFileOptions,
        executor: Executor,
        imageSavedCallback: OnImageSavedCallback,
    ) {
        if (!isBound) {
            executor.execute {
                imageSavedCallback.onError(
                    ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [$this]")
                )
            }
            return
        }
        Thread({
            val file = outputFileOptions.file
            try {
                val bitmap = StandInFrames.render(WIDTH, HEIGHT, shots.incrementAndGet())
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { out ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                        throw java.io.IOException("JPEG encoding failed")
                    }
                }
                bitmap.recycle()
                executor.execute { imageSavedCallback.onImageSaved(OutputFileResults(Uri.fromFile(file))) }
            } catch (e: Exception) {
                executor.execute {
                    imageSavedCallback.onError(
                        ImageCaptureException(ERROR_FILE_IO, "Failed to write image to ${file.path}", e)
                    )
                }
            }
        }, "standin-image-capture").start()
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1

        const val ERROR_FILE_IO = 1
        const val ERROR_INVALID_CAMERA = 4

        private const val WIDTH = 1280
        private const val HEIGHT = 720
        private const val JPEG_QUALITY = 90
        private val shots = AtomicLong()
    }
}
