/*
 * Shows a dialog where the signer types a name and an optional role and draws a signature on a
 * white pad. Drag gestures build the live stroke in current, and each finished drag is moved into
 * strokes. The Canvas redraws both lists whenever either changes. Submit renders only the finished
 * strokes off-screen through signaturePng, at the pad's measured pixel size, so the pad must be
 * laid out before Submit can be enabled.
 */
package com.torvanix.app.ui.screens.tech.inspection

import android.graphics.Bitmap
import android.graphics.Paint
import android.util.Base64
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.io.ByteArrayOutputStream

/**
 * Collects a signer name, an optional role and a drawn signature. Submit passes the name, the role
 * (null when blank) and the drawing as base64 PNG to [onSubmit]; it is enabled once a name is typed
 * and something is drawn.
 */
@Composable
fun SignatureCaptureSheet(
    onCancel: () -> Unit,
    onSubmit: (String, String?, String) -> Unit,
) {
    // Kept as typed; trimming happens only when the values are handed to onSubmit.
    var name by remember { mutableStateOf("") }
    var role by remember { mutableStateOf("") }
    // Each entry is one finished stroke, given as pointer positions in pad pixels. Because this is
    // a state list, adding to it or clearing it triggers a redraw.
    val strokes = remember { mutableStateListOf<List<Offset>>() }
    // Replaced with a new list on every drag event rather than changed in place, so each
    // assignment recomposes and the live stroke is drawn as it grows.
    var current by remember { mutableStateOf<List<Offset>>(emptyList()) }
    // Stays Zero until the pad has been measured, and Submit stays disabled until then.
    var padSize by remember { mutableStateOf(IntSize.Zero) }

    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Signature") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Signer name") }, singleLine = true)
                OutlinedTextField(value = role, onValueChange = { role = it }, label = { Text("Role") }, singleLine = true)
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .background(Color.White)
                        .border(1.dp, Color.Gray)
                        .onSizeChanged { padSize = it }
                        .pointerInput(Unit) {
                            // A cancelled drag is dropped. A tap with no movement is stored as a
                            // one-point stroke, which draws nothing here or in the PNG.
                            detectDragGestures(
                                onDragStart = { current = listOf(it) },
                                onDrag = { change, _ -> current = current + change.position },
                                onDragEnd = { if (current.isNotEmpty()) strokes.add(current); current = emptyList() },
                                onDragCancel = { current = emptyList() },
                            )
                        },
                ) {
                    (strokes + listOf(current)).forEach { stroke ->
                        if (stroke.size > 1) {
                            // Starts at the first point and draws a line through each later point
                            // in order.
                            val path = androidx.compose.ui.graphics.Path().apply {
                                moveTo(stroke.first().x, stroke.first().y)
                                stroke.drop(1).forEach { lineTo(it.x, it.y) }
                            }
                            // The width of 4 pixels matches the Paint in signaturePng, so the
                            // exported image looks like the pad.
                            drawPath(path, Color.Black, style = Stroke(width = 4f, cap = StrokeCap.Round))
                        }
                    }
                }
                // Emptying strokes also disables Submit.
                TextButton(onClick = { strokes.clear(); current = emptyList() }) { Text("Clear") }
            }
        },
        confirmButton = {
            TextButton(
                enabled = name.isNotBlank() && strokes.isNotEmpty() && padSize.width > 0 && padSize.height > 0,
                onClick = {
                    onSubmit(name.trim(), role.trim().takeIf { it.isNotBlank() }, signaturePng(strokes, padSize))
                },
            ) { Text("Submit") }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text("Cancel") } },
    )
}

/** Renders the strokes black on white at the pad's pixel size and returns the PNG as base64. */
private fun signaturePng(strokes: List<List<Offset>>, size: IntSize): String {
    // The offsets are already in pad pixels, so the strokes map onto this bitmap without scaling.
    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    // Fills the background, since a new ARGB_8888 bitmap starts fully transparent.
    canvas.drawColor(android.graphics.Color.WHITE)
    val paint = Paint().apply {
        color = android.graphics.Color.BLACK
        strokeWidth = 4f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    // zipWithNext draws one segment per pair of neighbouring points, so a three-point stroke gives
    // two lines and a one-point stroke gives none.
    strokes.forEach { stroke ->
        stroke.zipWithNext { a, b -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
    }
    val out = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    // The encoded bytes are already in out, so the bitmap's pixel memory can be freed before
    // encoding.
    bitmap.recycle()
    // NO_WRAP produces a single base64 line with no line breaks.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
