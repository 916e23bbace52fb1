// Stand-in for CameraX's PendingRecording (CameraX is not served here).
package androidx.camera.video

import androidx.core.util.Consumer
import java.util.concurrent.Executor

class PendingRecording internal constructor(
    private val recorder: Recorder,
    private val outputOptions: FileOutputOptions,
) {
    /**
     * Starts writing generated frames; events go to [listener] on [listenerExecutor]. Throws when
     * the recorder already has a recording in progress.
     */
    fun start(listenerExecutor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        synchronized(recorder) {
            check(recorder.activeRecording == null) { "A recording is already in progress" }
            val recording = Recording(recorder, outputOptions, listenerExecutor, listener)
            recorder.activeRecording = recording
            recording.begin()
            return recording
        }
    }
}
