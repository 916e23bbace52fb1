// Stand-in for CameraX's VideoRecordEvent (CameraX is not served here): the events a stand-in
// recording reports.
package androidx.camera.video

sealed class VideoRecordEvent {
    class Start internal constructor() : VideoRecordEvent()

    class Pause internal constructor() : VideoRecordEvent()

    class Resume internal constructor() : VideoRecordEvent()

    /** The recording ended; [error] is ERROR_NONE when the file was written completely. */
    class Finalize internal constructor(val error: Int, val cause: Throwable?) : VideoRecordEvent() {
        fun hasError(): Boolean = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_UNKNOWN = 1
            const val ERROR_SOURCE_INACTIVE = 4
        }
    }
}
