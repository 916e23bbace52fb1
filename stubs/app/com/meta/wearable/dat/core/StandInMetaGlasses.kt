// Stand-in for a pair of Meta Ray-Ban glasses paired in the Meta AI app (no glasses and no Meta AI
// app are here). While paired they are linked to an app once it registers (see Wearables); while
// powered on and worn they stream generated camera frames (a moving gradient with a bright bar, so
// consecutive frames differ) and a photo capture hands back a generated picture.
package com.meta.wearable.dat.core

import android.graphics.Bitmap
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.nio.ByteBuffer

object StandInMetaGlasses {
    /** The glasses' identifier as the Meta AI app reports it. */
    val deviceId = DeviceIdentifier("meta-rayban-0001")

    /** Paired in the Meta AI app: a registered app is linked to them. */
    @Volatile var paired: Boolean = true

    /** Powered on and connected to the phone: only then do they stream and take photos. */
    @Volatile var poweredOn: Boolean = true

    @Volatile private var photosTaken = 0

    /** Photos taken since the last [reset]. */
    val photoCount: Int get() = photosTaken

    /** Puts the glasses back as a fresh pairing: paired, on, no photos, no app registered. */
    fun reset() {
        paired = true
        poweredOn = true
        photosTaken = 0
        Wearables.resetStandIn()
    }

    /** Devices the Meta AI app links to a registered app. */
    internal fun linkedDevices(): Set<DeviceIdentifier> = if (paired) setOf(deviceId) else emptySet()

    /** Camera frame number [index] as I420 ([width] and [height] even). */
    internal fun frame(index: Long, width: Int, height: Int): ByteBuffer {
        val ySize = width * height
        val out = ByteArray(ySize + ySize / 2)
        val shift = ((index * 4) % width).toInt()
        val bar = ((index * 3) % height).toInt()
        for (y in 0 until height) {
            val onBar = y in bar until bar + maxOf(2, height / 32)
            for (x in 0 until width) {
                out[y * width + x] = (if (onBar) 235 else 16 + ((x + shift) % width) * 200 / width).toByte()
            }
        }
        // Chroma: a blue-ish top half and a red-ish bottom half.
        val cw = width / 2
        val ch = height / 2
        for (y in 0 until ch) {
            for (x in 0 until cw) {
                val top = y < ch / 2
                out[ySize + y * cw + x] = (if (top) 170 else 100).toByte()
                out[ySize + cw * ch + y * cw + x] = (if (top) 110 else 180).toByte()
            }
        }
        return ByteBuffer.wrap(out)
    }

    /** The picture the glasses' camera takes now. */
    internal fun takePhoto(width: Int = 480, height: Int = 640): Bitmap {
        val n = ++photosTaken
        val pixels = IntArray(width * height) { i ->
            val x = i % width
            val y = i / width
            val r = (x * 255 / width + n * 40) and 0xFF
            val g = (y * 255 / height) and 0xFF
            0xFF000000.toInt() or (r shl 16) or (g shl 8) or 0x60
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
