// Stand-in for the phone's microphone and its speech recognition service (neither is here). Built
// on Robolectric's shadows: the microphone delivers 16 kHz mono 16-bit sound at the pace a real one
// does (a quiet tone, so the recording is not silence), and a speech recognition service is
// installed so the app finds one; [say] is the user speaking a phrase to the recognizer the app
// is listening with.
package com.torvanix.host

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowSpeechRecognizer

object StandInPhoneVoice {
    private const val BYTES_PER_MS = 32 // 16 000 samples a second, 2 bytes each

    fun install(app: Application) {
        var sample = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                val size = sizeInBytes - sizeInBytes % 2
                Thread.sleep(maxOf(1L, (size / BYTES_PER_MS).toLong()))
                for (i in 0 until size / 2) {
                    val value = (1200 * sin(2 * PI * 440 * sample++ / 16_000)).toInt()
                    audioData[offsetInBytes + 2 * i] = (value and 0xFF).toByte()
                    audioData[offsetInBytes + 2 * i + 1] = ((value shr 8) and 0xFF).toByte()
                }
                return size
            }
        })
        val service = ComponentName("com.example.speech", "com.example.speech.RecognitionService")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
    }

    /** True while the app has a speech recognizer listening. */
    val listening: Boolean
        get() = ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { recognizer ->
            shadowOf(recognizer).run { !isDestroyed && lastRecognizerIntent != null }
        } == true

    /** The user says [phrase]; the listening recognizer hears it. */
    fun say(phrase: String) {
        val recognizer = checkNotNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer()) { "Nothing is listening" }
        shadowOf(recognizer).triggerOnReadyForSpeech(Bundle())
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase))
        })
    }
}
