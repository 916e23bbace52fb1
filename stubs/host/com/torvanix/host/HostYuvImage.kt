// Stand-in for the platform's YUV-to-JPEG encoder (android.graphics.YuvImage.compressToJpeg), which
// Robolectric leaves unimplemented (it reports failure and writes nothing). A test class that needs
// camera frames turned into JPEGs lists it in @Config(shadows = [HostYuvImage::class]); it converts
// the NV21 picture to RGB and encodes it with the (native) Bitmap JPEG encoder.
package com.torvanix.host

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(YuvImage::class)
class HostYuvImage {
    @RealObject private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        if (image.yuvFormat != ImageFormat.NV21) return false
        val width = image.width
        val height = image.height
        val area = Rect(0, 0, width, height)
        if (!area.intersect(rectangle) || area.isEmpty) return false
        val yuv = image.yuvData
        val pixels = IntArray(area.width() * area.height())
        for (y in area.top until area.bottom) {
            for (x in area.left until area.right) {
                val luma = (yuv[y * width + x].toInt() and 0xFF) - 16
                val chroma = width * height + (y / 2) * width + (x / 2) * 2
                val v = (yuv[chroma].toInt() and 0xFF) - 128
                val u = (yuv[chroma + 1].toInt() and 0xFF) - 128
                val c = 1.164f * luma.coerceAtLeast(0)
                val r = (c + 1.596f * v).toInt().coerceIn(0, 255)
                val g = (c - 0.813f * v - 0.391f * u).toInt().coerceIn(0, 255)
                val b = (c + 2.018f * u).toInt().coerceIn(0, 255)
                pixels[(y - area.top) * area.width() + (x - area.left)] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return Bitmap.createBitmap(pixels, area.width(), area.height(), Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
