/*
 * Checks MediaProtection.protect on a synthetic JPEG. Afterwards the original file is gone and the
 * stored file is encrypted. Once decrypted with readEncryptedBytes, the striped skin-toned patch
 * is pixelated while the grey background keeps its colour. An empty file fails with a message.
 */
package com.torvanix.app.services

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.torvanix.app.data.media.MediaProtection
import com.torvanix.host.HostRunner
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(HostRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaProtectionTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /** Runs protect() off the main thread while the main looper delivers the detector's callbacks. */
    private fun protect(file: File): Result<File> {
        val out = AtomicReference<Result<File>>()
        // protect runs on its own thread because the detector's callbacks come through the main
        // looper, which this test thread must keep idling.
        thread { out.set(runBlocking { MediaProtection.protect(file, context) }) }
        // Polls every 10 ms, idling the main looper each time so that queued callbacks run, until
        // a Result has been set.
        while (out.get() == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return out.get()
    }

    /** Sum of colour steps between neighbouring pixels along a row inside [from, to). */
    private fun roughness(bmp: Bitmap, y: Int, from: Int, to: Int) =
        (from until to - 1).sumOf { abs(Color.red(bmp.getPixel(it, y)) - Color.red(bmp.getPixel(it + 1, y))) }

    @Test fun aCaptureIsStoredEncryptedWithTheFacePixelated() {
        // A grey scene with a striped skin-toned patch where a face would be.
        val photo = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) {
            val inFace = x in 80 until 160 && y in 80 until 160
            // Even columns get the lighter tone and odd columns the darker one, so every
            // horizontal step inside the patch is large.
            photo.setPixel(x, y, if (!inFace) Color.rgb(90, 90, 90) else if (x % 2 == 0) Color.rgb(235, 175, 145) else Color.rgb(195, 135, 105))
        }
        val file = File(context.cacheDir, "capture.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        val encrypted = protect(file).getOrThrow()

        // protect removes the unencrypted capture.
        assertFalse(file.exists())
        val raw = encrypted.readBytes()
        // The stored bytes must not begin with the JPEG start-of-image marker FF D8.
        assertFalse(raw[0] == 0xFF.toByte() && raw[1] == 0xD8.toByte())
        val plain = MediaProtection.readEncryptedBytes(encrypted, context)
        val stored = BitmapFactory.decodeByteArray(plain, 0, plain.size)
        // The patch is now solid blocks; the scene around it is untouched.
        assertTrue(roughness(stored, 120, 90, 150) < roughness(photo, 120, 90, 150) / 4)
        // Pixel (10, 10) lies outside the patch, and its red value must stay within 6 of 90 after
        // re-encoding.
        assertTrue(abs(Color.red(stored.getPixel(10, 10)) - 90) <= 6)
    }

    @Test fun anEmptyCaptureIsRefused() {
        val file = File(context.cacheDir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        // A zero-byte file comes back as a failed Result with this message rather than a thrown
        // exception.
        assertEquals("Captured file is empty or missing", protect(file).exceptionOrNull()?.message)
    }
}
