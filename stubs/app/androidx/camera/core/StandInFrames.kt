// Part of the CameraX stand-in (CameraX is not served here): draws the generated pictures that the
// stand-in camera "captures" — colour bars that scroll with the frame number, with a bright bar
// whose position moves with it, so consecutive frames differ; or the label of StandInCamera.scene.
package androidx.camera.core

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

internal object StandInFrames {
    private val bars = intArrayOf(
        0xFFFFFFFF.toInt(), 0xFFFFFF00.toInt(), 0xFF00FFFF.toInt(), 0xFF00FF00.toInt(),
        0xFFFF00FF.toInt(), 0xFFFF0000.toInt(), 0xFF0000FF.toInt(), 0xFF000000.toInt(),
    )

    /** A [width]×[height] picture for frame number [index]. */
    fun render(width: Int, height: Int, index: Long): Bitmap {
        StandInCamera.scene?.let { return label(width, height, it) }
        val pixels = IntArray(width * height)
        val barWidth = maxOf(1, width / bars.size)
        val shift = ((index * 8) % width).toInt()
        val markerRow = ((index * 6) % height).toInt()
        for (y in 0 until height) {
            val row = y * width
            val onMarker = y in markerRow until minOf(height, markerRow + maxOf(2, height / 40))
            for (x in 0 until width) {
                pixels[row + x] = if (onMarker) {
                    0xFFFFFFFF.toInt()
                } else {
                    bars[(((x + shift) % width) / barWidth).coerceAtMost(bars.size - 1)]
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** A white picture with [text] as a QR code filling its middle. */
    private fun label(width: Int, height: Int, text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
        val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt() }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
