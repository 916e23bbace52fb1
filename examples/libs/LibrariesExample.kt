/*
 * Three independent examples that share no state. In the first, a tone from the module's tone
 * source is captured from AudioTrack by a Robolectric listener. In the second, a task scheduler's
 * jobs run or are cancelled as the main looper's clock is moved on. In the third, data XORed with
 * a decrypting stream's own keystream is read back through that stream.
 */
package libs

import android.app.Application
import android.media.AudioManager
import android.os.Looper
import android.view.MotionEvent
import com.s.jobs.JobSource
import com.sdk.audiomodule.AudioModule
import com.stripe.hardware.status.AudioAlertType
import com.stripe.logging.terminal.log.LoggerFactory
import java.time.Duration
import kotlin.time.DurationUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack

/** Run: mvn -B test -Dtest=AudioToneExample. A 1500 Hz tone of 20 ms through AudioTrack, then the emitter's tone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioToneExample {
    @Test fun playATone() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val module = AudioModule()
        val tones = module.provideToneSource(app.getSystemService(AudioManager::class.java))
        var written = ByteArray(0)
        // The listener appends every buffer AudioTrack is given, so written ends up holding the
        // whole tone as raw bytes.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written += data }
        // Java code hands ToneSource a Duration as its raw Long
        val twentyMs = Class.forName("kotlin.time.DurationKt").getMethod("toDuration", Long::class.java, DurationUnit::class.java)
            .invoke(null, 20L, DurationUnit.MILLISECONDS) as Long
        tones.createTone(twentyMs, 1500.0, 1f).toAudioTrack()
        // Bytes are paired as 16-bit little-endian samples: the low byte is masked to 0..255 and
        // the high byte keeps its sign, so 0x10, 0xFF gives 16 or -256 = -240. An odd trailing
        // byte is dropped by the integer division.
        val samples = (0 until written.size / 2).map { (written[2 * it].toInt() and 0xFF) or (written[2 * it + 1].toInt() shl 8) }
        println("AudioTrack got ${samples.size} samples; the first 12: ${samples.take(12).map { it.toShort() }}")
        val emitter = module.provideEmitter(tones, LoggerFactory())
        // runCatching keeps a failure from ending the test, and the innermost cause of the chain
        // is printed.
        runCatching { emitter.emitAudioTone(AudioAlertType.SUCCESS) }
            .onFailure { println("emitAudioTone(SUCCESS) stops: ${generateSequence(it) { c -> c.cause }.last()}") }
    }
}

/** Run: mvn -B test -Dtest=TaskSchedulerExample. Two tasks scheduled, one cancelled before it is due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSchedulerExample {
    @Test fun scheduleAndCancel() {
        val scheduler: JobSource = com.s.tasks.TaskScheduler.create()
        scheduler.getJob<String>(300).execute({ "reader timeout after 300 ms" }, { println("ran: $it") }, { println("failed: $it") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val hold = scheduler.getJob<String>(500)
        hold.execute({ "hold" }, { println("ran: $it") }, { println("failed: $it") })
        // cancel() is called before the looper is advanced, so the 1000 ms idle below passes the
        // job's 500 ms delay after it was already cancelled.
        hold.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        println("the 500 ms hold was cancelled and did not run")
    }
}

/** Run: mvn -B test -Dtest=DecryptingStreamExample. A message XORed with com.d.c's keystream, read back through its stream. */
class DecryptingStreamExample {
    @Test fun readAnEncryptedStream() {
        // Each call builds a new stream with the same parameters; the round trip below relies on
        // both producing the same keystream.
        fun stream(bytes: ByteArray) = com.d.c.DecryptingInputStream(java.io.ByteArrayInputStream(bytes), 0x2f6b1c, 0x7d41e9, 8, 0x51a2, 0x3c07)
        val message = "guarded asset".toByteArray()
        // Two zero bytes and a byte of 3 follow the 13-byte message, giving 16 bytes in all.
        val padded = message + ByteArray(2) + byteArrayOf(3)
        // Reading through a stream over zero bytes yields the keystream itself, since XOR with
        // zero changes nothing.
        val keystream = ByteArray(padded.size).also { stream(ByteArray(padded.size + 8)).read(it) }
        // XOR is its own inverse, so reading these bytes through the same keystream gives padded
        // back.
        val encrypted = ByteArray(padded.size) { (padded[it].toInt() xor keystream[it].toInt()).toByte() }
        println("encrypted: ${encrypted.joinToString("") { "%02x".format(it) }}")
        println("read back: ${stream(encrypted).readBytes().decodeToString()}")
    }
}
