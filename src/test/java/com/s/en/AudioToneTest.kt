/*
 * Runs the audio module under Robolectric. The first test takes the tone source built on the
 * system AudioManager, plays a tone followed by a silence, and compares the PCM bytes the shadow
 * AudioTrack received with a sine computed in the test. It also checks that an amplitude above 1
 * is rejected. The second test builds the emitter from the same tone source and expects an alert
 * to fail, with HiddenStringsAbsent somewhere in the cause chain or named in a message.
 */
package com.s.en

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import com.s.hidden.HiddenStringsAbsent
import com.sdk.audiomodule.AudioModule
import com.stripe.hardware.status.AudioAlertType
import com.stripe.logging.terminal.log.LoggerFactory
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.sin
import kotlin.time.DurationUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioToneTest {
    private val module = AudioModule()
    private val tones = module.provideToneSource(
        ApplicationProvider.getApplicationContext<Context>().getSystemService(AudioManager::class.java))

    /** A Duration as Java code (the emitter) hands it to [ToneSource]: its raw Long. */
    private fun millis(n: Long) = Class.forName("kotlin.time.DurationKt")
        .getMethod("toDuration", Long::class.java, DurationUnit::class.java).invoke(null, n, DurationUnit.MILLISECONDS) as Long

    @Test fun aToneAndASilenceAreWrittenToTheAudioTrackAsSineSamples() {
        val written = ByteArrayOutputStream()
        // Every buffer written to any shadow AudioTrack is appended here, in order.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written.write(data) }

        // The tone is 10 ms at 1000 Hz and full amplitude; the silence is 10 ms at frequency 0 and
        // amplitude 0.
        val tone = tones.createTone(millis(10), 1000.0, 1f)
        val silence = tones.createTone(millis(10), 0.0, 0f)
        (tone + silence).toAudioTrack()

        val pcm = written.toByteArray()
        // At 44100 Hz, 10 ms is 441 samples; each 16-bit sample takes 2 bytes, and there are two
        // tones: 2 × 2 × 441 = 1764 bytes.
        assertEquals(2 * 2 * 441, pcm.size) // 10 ms at 44100 Hz, 16-bit mono, twice
        val expected = ByteArray(2 * 441).also { out ->
            for (i in 0 until 441) {
                // Sample i is sin(2π × 1000 × i / 44100) scaled by 32767 and truncated to 16 bits,
                // so sample 0 is 0.
                val s = (sin(i * 2.0 * PI * (1000.0 / 44100)) * 32767).toInt().toShort().toInt()
                // The samples are little-endian: the low byte comes first, then the high byte.
                out[2 * i] = s.toByte(); out[2 * i + 1] = (s shr 8).toByte()
            }
        }
        assertArrayEquals(expected, pcm.copyOf(2 * 441))
        // All bytes after the tone's 882 must be zero, since the silence has zero amplitude.
        assertTrue(pcm.copyOfRange(2 * 441, pcm.size).all { it == 0.toByte() })
        // An amplitude of 1.5 is out of range and throws, instead of producing samples.
        assertThrows(IllegalArgumentException::class.java) { tones.createTone(millis(10), 1000.0, 1.5f) }
    }

    @Test fun theEmitterStopsAtItsHiddenAlertTypeName() {
        val emitter = module.provideEmitter(tones, LoggerFactory())
        // Any throwable is accepted here; the assertion below checks its whole cause chain.
        val thrown = assertThrows(Throwable::class.java) { emitter.emitAudioTone(AudioAlertType.SUCCESS) }
        // once the alert-type map failed to load, later calls name that failure in their message
        assertTrue(generateSequence(thrown) { it.cause }
            .any { it is HiddenStringsAbsent || it.message.orEmpty().contains(HiddenStringsAbsent::class.java.name) })
    }
}
