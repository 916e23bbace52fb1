// Stand-in for CameraX's VideoCapture (CameraX is not served here): the use case that feeds the
// stand-in camera's generated frames to its output, a Recorder.
package androidx.camera.video

import androidx.camera.core.UseCase

class VideoCapture<T> private constructor(val output: T) : UseCase() {

    internal override fun onUnbound() {
        // The camera stops feeding frames, so a recording in progress ends.
        (output as? Recorder)?.onSourceInactive()
    }

    companion object {
        @JvmStatic
        fun <T> withOutput(videoOutput: T): VideoCapture<T> =
            VideoCapture(videoOutput).also { capture ->
                @Suppress("UNCHECKED_CAST")
                (videoOutput as? Recorder)?.videoCapture = capture as VideoCapture<Recorder>
            }
    }
}
