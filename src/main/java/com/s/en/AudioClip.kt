package com.s.en

import android.media.AudioFormat
import android.media.AudioTrack
import kotlin.time.Duration

class AudioClip(private val format: AudioFormat, private val duration: Duration, private val samples: ByteArray) {

    operator fun plus(other: AudioClip): AudioClip {
        if (format == other.format) {
            return AudioClip(format, duration + other.duration, samples + other.samples)
        }
        throw IllegalArgumentException("AudioFormat must match: $format != ${other.format}")
    }

    /**
     * Creates a static-mode, low-latency [AudioTrack] sized to this clip and preloaded with its samples.
     */
    fun toAudioTrack() = AudioTrack.Builder()
        .setAudioFormat(format)
        .setBufferSizeInBytes(samples.size)
        .setTransferMode(AudioTrack.MODE_STATIC)
        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
        .build().apply {
            write(samples, 0, samples.size)
        }

    /** Java's forms of the constructor and of [Duration.inWholeMilliseconds]: Java sees a [Duration] as a Long. */
    companion object {
        @JvmStatic @JvmName("of")
        fun of(format: AudioFormat, duration: Duration, samples: ByteArray) = AudioClip(format, duration, samples)

        @JvmStatic @JvmName("wholeMilliseconds")
        fun wholeMilliseconds(duration: Duration) = duration.inWholeMilliseconds
    }
}
