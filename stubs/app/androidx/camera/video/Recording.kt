// Stand-in for CameraX's Recording (CameraX is not served here): while running it generates frames
// (see androidx.camera.core.StandInFrames) a few times a second and appends each one as a JPEG to
// the output file, so the file is a motion-JPEG stream rather than a real MP4. No real capture.
package androidx.camera.video

import android.graphics.Bitmap
import androidx.camera.core.StandInFrames
import androidx.core.util.Consumer
import java.io.FileOutputStream
import java.util.concurrent.Executor

class Recording internal constructor(
    private val recorder: Recorder,
    private val outputOptions: FileOutputOptions,
    private val listenerExecutor: Executor,
    private val listener: Consumer<VideoRecordEvent>,
) : AutoCloseable {

    private val lock = Object()
    private var paused = false
    private var finished = false
    private var finalizeError = VideoRecordEvent.Finalize.ERROR_NONE
    private var thread: Thread? = null

    internal fun begin() {
        if (!recorder.isSourceActive) {
            finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE)
            emitFinalize(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null)
            return
        }
        emit(VideoRecordEvent.Start())
        thread = Thread(::writeFrames, "standin-recording").also { it.start() }
    }

    /** Ends the recording; the Finalize event follows once the file is closed. */
    fun stop() {
        finish(VideoRecordEvent.Finalize.ERROR_NONE)
    }

    /**
     * After the recording has ended this does nothing, and resume below does the same; CameraX's
     * Recording instead throws IllegalStateException from pause and resume once it has been
     * stopped.
     */
    fun pause() {
        val changed = synchronized(lock) { (!finished && !paused).also { if (it) paused = true } }
        if (changed) emit(VideoRecordEvent.Pause())
    }

    fun resume() {
        val changed = synchronized(lock) {
            (!finished && paused).also {
                if (it) {
                    paused = false
                    lock.notifyAll()
                }
            }
        }
        if (changed) emit(VideoRecordEvent.Resume())
    }

    override fun close() = stop()

    internal fun finishFromSource() {
        finish(VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE)
    }

    private fun finish(error: Int) {
        synchronized(lock) {
            if (finished) return
            finished = true
            finalizeError = error
            lock.notifyAll()
        }
        synchronized(recorder) {
            if (recorder.activeRecording === this) recorder.activeRecording = null
        }
    }

    private fun writeFrames() {
        val quality = recorder.qualitySelector.quality
        var failure: Throwable? = null
        try {
            outputOptions.file.parentFile?.mkdirs()
            FileOutputStream(outputOptions.file).use { out ->
                var index = 0L
                while (true) {
                    synchronized(lock) {
                        while (paused && !finished) lock.wait()
                        if (finished) return@use
                    }
                    val frame = StandInFrames.render(quality.width, quality.height, index++)
                    frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
                    frame.recycle()
                    out.flush()
                    synchronized(lock) {
                        if (!finished) lock.wait(FRAME_INTERVAL_MS)
                    }
                }
            }
        } catch (e: Exception) {
            failure = e
        }
        if (failure != null) {
            finish(VideoRecordEvent.Finalize.ERROR_UNKNOWN)
        }
        val error = synchronized(lock) {
            if (failure != null) VideoRecordEvent.Finalize.ERROR_UNKNOWN else finalizeError
        }
        emitFinalize(error, failure)
    }

    private fun emitFinalize(error: Int, cause: Throwable?) {
        emit(VideoRecordEvent.Finalize(error, cause))
    }

    /**
     * Only Start, Pause, Resume and Finalize events go out through here; CameraX also sends
     * periodic Status events carrying recording statistics while it records, and this stub never
     * does.
     */
    private fun emit(event: VideoRecordEvent) {
        listenerExecutor.execute { listener.accept(event) }
    }

    private companion object {
        const val FRAME_INTERVAL_MS = 200L
        const val JPEG_QUALITY = 80
    }
}
