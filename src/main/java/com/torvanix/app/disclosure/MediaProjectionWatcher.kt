package com.torvanix.app.disclosure

import android.content.Context
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjectionManager
import android.view.Display
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Watches for screen capture via DisplayManager.DisplayListener: a private secondary
 * display is reported as a media projection (with its duration when it goes away),
 * any other secondary display as an attached external display.
 *
 * Note: This is best-effort; capture that does not add a display is not detected.
 */
class MediaProjectionWatcher(
    private val context: Context,
    private val onCaptureEvent: (type: String, durationMs: Long?) -> Unit,
) {
    private val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    private val projectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as? MediaProjectionManager

    private val displayListener = object : DisplayManager.DisplayListener {
        // Holds start times for private displays only; removing any other display reports nothing.
        private val recordingStartedAt = mutableMapOf<Int, Long>()

        override fun onDisplayAdded(displayId: Int) {
            if (displayId == Display.DEFAULT_DISPLAY) return
            // A secondary display was attached — could be virtual (captured screen) or HDMI.
            val display = displayManager?.getDisplay(displayId)
            // getDisplay returns null once the display is gone, and such an id is reported as an
            // external display.
            val isVirtual = display != null && (display.flags and Display.FLAG_PRIVATE) != 0
            if (isVirtual) {
                recordingStartedAt[displayId] = System.currentTimeMillis()
                onCaptureEvent("media_projection_started", null)
            } else {
                onCaptureEvent("external_display_attached", null)
            }
        }
        override fun onDisplayRemoved(displayId: Int) {
            val start = recordingStartedAt.remove(displayId)
            if (start != null) {
                // Wall-clock milliseconds: added at 10_000 and removed at 12_500 gives 2_500.
                val dur = System.currentTimeMillis() - start
                onCaptureEvent("media_projection_ended", dur)
            }
        }
        override fun onDisplayChanged(displayId: Int) {}
    }

    fun start() {
        // A null handler delivers callbacks on the calling thread's looper; from the effect below,
        // that is the main thread.
        displayManager?.registerDisplayListener(displayListener, null)
    }

    fun stop() {
        displayManager?.unregisterDisplayListener(displayListener)
    }
}

/**
 * Convenience: create and register a MediaProjectionWatcher on Composition lifecycle.
 */
@Composable
fun rememberMediaProjectionWatcher(
    onCaptureEvent: (type: String, durationMs: Long?) -> Unit,
): MediaProjectionWatcher {
    val context = LocalContext.current
    val watcher = remember(context) {
        // Keyed on context only, so the first onCaptureEvent lambda is kept and later ones are
        // ignored.
        MediaProjectionWatcher(context.applicationContext, onCaptureEvent)
    }
    DisposableEffect(watcher) {
        watcher.start()
        onDispose { watcher.stop() }
    }
    return watcher
}
