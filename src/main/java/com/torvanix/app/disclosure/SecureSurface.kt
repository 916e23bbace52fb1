package com.torvanix.app.disclosure

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

private val PlaceholderViewerContext = ViewerContext(null, null, null, null, null, null)

/**
 * The `<SecureSurface>` wrapper. Sensitive screens render ALL of their
 * content INSIDE this component — it applies protections at the entire-screen
 * level.
 *
 * The `sensitivity` prop is OPTIONAL — the active level is the maximum of the
 * screen-floor, the [sensitivity] override and the levels derived from
 * [records].
 *
 * The [CaptureEventDispatcher] is the caller-supplied destination for the
 * capture event-log; when null the capture observers are not armed.
 */
@Composable
fun SecureSurface(
    modifier: Modifier = Modifier,
    sensitivity: Sensitivity? = null,
    screenKind: String? = null,
    /** The display entities for THIS screen — used for capture-event-log
     *  attribution AND the level derivation. */
    records: List<DisclosureRecord>? = null,
    /** Classifier closure returning the sensitivity of [records]. */
    classifyFor: ((List<DisclosureRecord>?) -> Sensitivity)? = null,
    /** The screen's id — for the watermark and capture-event attribution. */
    contentId: String? = null,
    viewer: ViewerContext? = null,
    captureDispatcher: CaptureEventDispatcher? = null,
    content: @Composable () -> Unit,
) {
    // Keys compare by equality, so a classifyFor closure created anew on each recomposition
    // re-runs the resolution.
    val activeLevel = remember(sensitivity, screenKind, records, classifyFor) {
        resolveActiveLevel(sensitivity, screenKind, records, classifyFor)
    }
    val protections = protectionsFor(activeLevel)
    // With no viewer, the placeholder still gives the watermark and the session lookup a non-null
    // context.
    val effectiveViewer = viewer ?: PlaceholderViewerContext

    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTag = "disclosure-level:${activeLevel.wire}" },
        contentAlignment = Alignment.TopStart,
    ) {
        // Box stacks later children on top, so content goes first and the watermark and
        // controllers are layered over it.
        content()
        if (protections.watermark) {
            Watermark(level = activeLevel, viewer = effectiveViewer, contentId = contentId)
        }
        FlagSecureController(level = activeLevel)
        // Both must hold: the level's protections ask for the log, and a dispatcher was supplied.
        if (protections.captureEventLog && captureDispatcher != null) {
            // Attribute capture events to the first record's kind.
            val kind = records?.firstOrNull()?.kind
            CaptureMonitor(
                level = activeLevel,
                screenKind = screenKind,
                contentId = contentId,
                contentKind = kind,
                viewerSessionId = effectiveViewer.sessionId,
                dispatcher = captureDispatcher,
            )
        }
    }
}

/**
 * Resolve the active level as the maximum of:
 *   1. The screen-floor.
 *   2. The explicit override [sensitivity].
 *   3. The level over [records] (via [classifyFor] + per-kind classification).
 * Defaults to `internal` when nothing resolves; a throwing classifier
 * contributes nothing.
 */
fun resolveActiveLevel(
    sensitivity: Sensitivity?,
    screenKind: String?,
    records: List<DisclosureRecord>?,
    classifyFor: ((List<DisclosureRecord>?) -> Sensitivity)?,
): Sensitivity {
    val resolved = mutableListOf<Sensitivity>()
    val floor = Classification.floorForScreen(screenKind)
    if (floor != null) resolved.add(floor)
    if (sensitivity != null) resolved.add(sensitivity)
    if (!records.isNullOrEmpty()) {
        // runCatching drops any exception from the classifier, so a failing classifier only loses
        // its own vote.
        val batchLevel = runCatching { classifyFor?.invoke(records) }.getOrNull()
        if (batchLevel != null) resolved.add(batchLevel)
        // Per-kind levels are added whatever the batch result is; since the maximum wins, a
        // classifier can raise the level but never lower it.
        records.forEach {
            resolved.add(Classification.classifyKind(it.kind))
        }
    } else if (classifyFor != null) {
        // The classifier is still consulted when there are no records.
        runCatching { classifyFor(records) }.getOrNull()?.let { resolved.add(it) }
    }
    // Example: floor INTERNAL, override PUBLIC and one CONFIDENTIAL kind give CONFIDENTIAL; an
    // override never goes below the floor.
    return if (resolved.isEmpty()) Sensitivity.DEFAULT else maxLevel(*resolved.toTypedArray())
}
