package com.torvanix.app.disclosure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * CaptureMonitor.kt — Mobile capture monitoring composable.
 */

private const val STAGE1_LOCKOUT_MS = 1_000L

/**
 * Observes screen-capture events and sends them to the dispatcher. Returns
 * early (no-op) when `protectionsFor(level)` disables captureEventLog.
 */
@Composable
fun CaptureMonitor(
  level: Sensitivity,
  screenKind: String? = null,
  contentId: String? = null,
  contentKind: String? = null,
  viewerSessionId: String? = null,
  dispatcher: CaptureEventDispatcher,
) {
  // The level alone decides whether anything below runs; the route and content arguments cannot
  // switch logging on.
  val protections = protectionsFor(level)
  // Returns before the throttle or watcher is created, so a level without captureEventLog never
  // sends an event.
  if (!protections.captureEventLog) return

  val throttle = remember { Stage1Throttle() }
  // Every captured value is a key, so a changed route, content or session rebuilds the lambda
  // instead of sending stale fields.
  val emit: (String, Long?) -> Unit = remember(dispatcher, level, screenKind, contentKind, contentId, throttle, viewerSessionId) {
    { captureKind, durationMs ->
      if (throttle.shouldEmit(captureKind)) {
        dispatcher.send(
          CaptureEventRequest(
            captureKind = captureKind,
            level = level,
            surfaceRoute = screenKind,
            contentKind = contentKind,
            contentId = contentId,
            durationMs = durationMs,
            viewerSessionId = viewerSessionId,
          ),
        )
      }
    }
  }

  rememberMediaProjectionWatcher(emit)

  // MediaProjection captures are reported through the watcher above.
  LaunchedEffect(level, screenKind) {}
}
