// Stand-in for CameraX's Recorder (CameraX is not served here): records the stand-in camera's
// generated frames (see Recording) into the requested file.
package androidx.camera.video

import android.content.Context

class Recorder private constructor(internal val qualitySelector: QualitySelector) {

    /** The use case feeding this recorder, set by VideoCapture.withOutput. */
    @Volatile
    internal var videoCapture: VideoCapture<Recorder>? = null

    @Volatile
    internal var activeRecording: Recording? = null

    class Builder {
        private var qualitySelector = QualitySelector.from(Quality.HD)

        fun setQualitySelector(qualitySelector: QualitySelector): Builder =
            apply { this.qualitySelector = qualitySelector }

        fun build(): Recorder = Recorder(qualitySelector)
    }

    fun prepareRecording(context: Context, outputOptions: FileOutputOptions): PendingRecording =
        PendingRecording(this, outputOptions)

    internal val isSourceActive: Boolean
        get() = videoCapture?.isBound == true

    internal fun onSourceInactive() {
        activeRecording?.finishFromSource()
    }
}
