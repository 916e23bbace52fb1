/*
 * Overlays content with a rotated, repeating grid of text tiles that identify the viewer, session
 * and content, plus a UTC timestamp. Watermark builds one TileContext from its arguments,
 * WatermarkComposition turns it into tile texts, and the Canvas draws them row by row. Each row
 * uses one tile, chosen by row index, and repeats it across every column. The timestamp lives in
 * remembered state that a coroutine rewrites on a fixed interval, so the tiles are rebuilt and
 * redrawn with the new time.
 */
package com.torvanix.app.disclosure

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun Watermark(
    level: Sensitivity,
    viewer: ViewerContext,
    contentId: String? = null,
) {
    val isDark = isSystemInDarkTheme()
    // Writing this state from the effect below triggers recomposition, which rebuilds baseCtx and
    // the tiles.
    var timestampIso by remember { mutableStateOf(currentIsoTimestamp()) }

    // Refresh the timestamp shown in the tiles every few seconds.
    LaunchedEffect(Unit) {
        // With key Unit the loop starts once, when the composable enters composition, and is
        // cancelled when it leaves.
        while (true) {
            delay(WatermarkComposition.TIMESTAMP_REFRESH_MS)
            timestampIso = currentIsoTimestamp()
        }
    }

    val opacity = WatermarkComposition.resolveOpacity(
        WatermarkComposition.OpacityInputs(isDark),
    )

    val baseCtx = WatermarkComposition.TileContext(
        kind = WatermarkComposition.TileKind.VIEWER,
        level = level,
        viewerName = viewer.viewerName,
        viewerEmail = viewer.viewerEmail,
        sessionId = viewer.sessionId,
        tenantId = viewer.tenantId,
        contentId = contentId,
        timestampIso = timestampIso,
    )
    val tiles = WatermarkComposition.composeTiles(baseCtx, 8)

    val density = LocalDensity.current
    val tileWPx = with(density) { WatermarkComposition.TileGeometry.WIDTH_DP.dp.toPx() }
    val tileHPx = with(density) { WatermarkComposition.TileGeometry.HEIGHT_DP.dp.toPx() }
    val rotateDeg = WatermarkComposition.TileGeometry.ROTATE_DEG.toFloat()
    val textColor = if (isDark) Color(0xFFF0F0F0) else Color(0xFF141414)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(WatermarkComposition.WATERMARK_Z_INDEX)
            .semantics { invisibleToUser() },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            withTransform({
                rotate(degrees = rotateDeg, pivot = center)
            }) {
                // The extra two tiles, plus starting the loops at -1, overdraw past the edges so
                // rotated corners stay covered. For example, a width of 1080px with tileWPx of
                // 270px gives cols = 6, so columns -1 through 6 are drawn, which is eight columns.
                val cols = (size.width / tileWPx).toInt() + 2
                val rows = (size.height / tileHPx).toInt() + 2
                val paint = Paint().apply {
                    color = textColor.copy(alpha = opacity.toFloat()).toArgb()
                    textSize = with(density) { 12.dp.toPx() }
                    isAntiAlias = true
                    textAlign = Paint.Align.CENTER
                }
                for (r in -1..rows) {
                    // Kotlin's % keeps the dividend's sign, so negative rows are shifted first.
                    // For example, with 8 tiles, r = -1 gives 8 + (-1) = 7, then 7 % 8 = 7.
                    val tileIdx = ((r.let { i ->
                        if (i < 0) tiles.size + (i % tiles.size)
                        else i
                    }) % tiles.size)
                    val tile = tiles[tileIdx]
                    // cy is the row's vertical centre and serves as the text baseline.
                    // Paint.Align.CENTER centres each string horizontally on cx.
                    val cy = r * tileHPx + tileHPx / 2
                    for (c in -1..cols) {
                        val cx = c * tileWPx + tileWPx / 2
                        drawContext.canvas.nativeCanvas.drawText(tile.text, cx, cy, paint)
                    }
                }
            }
        }
    }
}

/**
 * Formats the current instant in UTC to second precision with a literal Z suffix. Locale.US keeps
 * the digits ASCII.
 */
private fun currentIsoTimestamp(): String {
    val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    fmt.timeZone = TimeZone.getTimeZone("UTC")
    return fmt.format(Date())
}
