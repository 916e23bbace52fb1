/*
 * Records 16 kHz mono 16-bit PCM from a phone input device and streams each read as an AudioChunk
 * through a cold Flow, while appending the same bytes to a per-session WAV file. startRecording
 * opens or resumes that file, picks the built-in mic or a Bluetooth input, and reads until the
 * collecting coroutine is cancelled. It then rewrites the 44-byte header with the final PCM byte
 * count. The fields outputStream, outputFile and totalBytesWritten are shared with getAudioFile,
 * getBytesRecorded, uploadToS3 and release, so the file has a correct header only after the flow's
 * finally block has run. uploadToS3 PUTs the whole file to a presigned URL, with up to three
 * attempts.
 */
package com.torvanix.app.glasses

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.torvanix.app.glasses.provider.AudioChunk
import com.torvanix.app.glasses.provider.AudioSource
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Audio collector that records from the phone's microphone.
 *
 * When [useBluetoothAudio] is true, routes through a connected Bluetooth
 * input device, preferring the one specified by [preferredBluetoothDeviceId].
 */
class PhoneMicAudioCollector(
    private val context: Context,
    private val useBluetoothAudio: Boolean = false,
    private val preferredBluetoothDeviceId: Int? = null
) {

    /**
     * SAMPLE_RATE is public and also feeds writeWavHeader, so the header always describes the
     * format fixed by CHANNEL and ENCODING.
     */
    companion object {
        private const val TAG = "PhoneMicCollector"
        const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Returns a list of connected Bluetooth audio input devices suitable for hands-free recording.
         * Filters for TYPE_BLUETOOTH_SCO, TYPE_BLUETOOTH_A2DP and TYPE_BLE_HEADSET.
         */
        fun getBluetoothInputDevices(context: Context): List<AudioDeviceInfo> {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The device list is queried fresh on each call. startRecording repeats these same
            // three types inline, so the two filters must change together or this list and the
            // recorder's choice will differ.
            return audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).filter {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            }
        }

        /**
         * Returns true if at least one Bluetooth audio input device is connected.
         */
        fun hasBluetoothAudioDevice(context: Context): Boolean {
            // Triggers a full device query each time it is called.
            return getBluetoothInputDevices(context).isNotEmpty()
        }
    }

    /**
     * These fields are set by the flow on Dispatchers.IO and read elsewhere without
     * synchronization. Two concurrent startRecording collections on one instance would overwrite
     * each other's stream and counter.
     */
    private var outputStream: FileOutputStream? = null
    private var outputFile: File? = null
    /**
     * Counts PCM bytes only; the 44-byte header is excluded.
     */
    private var totalBytesWritten: Long = 0

    /** Expose the name of the active audio device for UI display. */
    var activeDeviceName: String = "Built-in Mic"
        private set

    /**
     * mkdirs runs on every access and simply returns false when the directory already exists.
     */
    private val inspectionAudioDir: File
        get() = File(context.filesDir, "inspection_audio").apply { mkdirs() }

    /**
     * Start recording and emitting audio chunks.
     * Writes to disk as 16-bit PCM 16kHz mono.
     */
    fun startRecording(sessionId: String): Flow<AudioChunk> = flow {
        // The read buffer below uses exactly this minimum size.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "Invalid buffer size: $bufferSize")
            // Returning here completes the flow with no chunks, before any file is opened.
            return@flow
        }

        // Set up output file
        val file = File(inspectionAudioDir, "session_$sessionId.wav")
        outputFile = file
        // A file of at least 44 bytes is resumed in append mode. For example, a 1044-byte file
        // gives 1000 PCM bytes already captured. A shorter file cannot hold a header, so it is
        // deleted and started over.
        if (file.exists() && file.length() >= 44L) {
            totalBytesWritten = file.length() - 44L
            outputStream = FileOutputStream(file, true)
            Log.i(TAG, "Resuming phone mic recording file ${file.name} ($totalBytesWritten PCM bytes already captured)")
        } else {
            if (file.exists()) {
                file.delete()
            }
            outputStream = FileOutputStream(file)
            // Write placeholder WAV header (will be updated on close)
            outputStream?.write(ByteArray(44))
            totalBytesWritten = 0
            Log.i(TAG, "Starting new phone mic recording file ${file.name}")
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // VOICE_RECOGNITION is used for built-in capture and MIC when Bluetooth routing is
        // requested.
        val audioSource = if (useBluetoothAudio) {
            MediaRecorder.AudioSource.MIC
        } else {
            MediaRecorder.AudioSource.VOICE_RECOGNITION
        }

        val recorder = AudioRecord(
            audioSource,
            SAMPLE_RATE,
            CHANNEL,
            ENCODING,
            bufferSize
        )

        // On failure, the file is still closed and given a header with the current count, so a
        // resumed file stays a readable WAV. runCatching swallows header write errors.
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord failed to initialize")
            recorder.release()
            outputStream?.close()
            outputStream = null
            runCatching { writeWavHeader(file, totalBytesWritten) }
            return@flow
        }

        // Route to the preferred input device
        if (!useBluetoothAudio) {
            // Force built-in microphone
            val builtInMic = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                .firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
            if (builtInMic != null) {
                recorder.preferredDevice = builtInMic
                activeDeviceName = "Built-in Mic"
                Log.i(TAG, "Preferred device set to built-in mic: ${builtInMic.productName}")
            } else {
                Log.w(TAG, "No built-in mic found, using default routing")
            }
        } else {
            // Bluetooth mode -- pick a Bluetooth input device, preferring the requested id
            val btDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                .filter {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                }
            // If the requested id is, say, 7 and no listed device has id 7, the first Bluetooth
            // device is used. An empty list yields null and triggers the fallback below.
            val btDevice = if (preferredBluetoothDeviceId != null) {
                btDevices.find { it.id == preferredBluetoothDeviceId } ?: btDevices.firstOrNull()
            } else {
                btDevices.firstOrNull()
            }

            if (btDevice != null) {
                recorder.preferredDevice = btDevice
                // productName is a nullable CharSequence, hence the conversion and default.
                activeDeviceName = btDevice.productName?.toString() ?: "Bluetooth Device"
                Log.i(TAG, "Preferred device set to Bluetooth: ${btDevice.productName} (id=${btDevice.id}, type=${btDevice.type})")
            } else {
                // Fall back to built-in mic if no BT device is found
                val builtInMic = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
                    .firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_MIC }
                // If there is no built-in mic either, routing stays at the system default, yet the
                // name still reads "Built-in Mic".
                if (builtInMic != null) {
                    recorder.preferredDevice = builtInMic
                }
                activeDeviceName = "Built-in Mic"
                Log.w(TAG, "No Bluetooth audio device found (requested id=$preferredBluetoothDeviceId), falling back to built-in mic")
            }
        }

        // preferredDevice is set before capture starts, so the chosen route applies from the first
        // read.
        recorder.startRecording()
        Log.i(TAG, "Phone mic recording started (sessionId=$sessionId, device=$activeDeviceName, useBluetoothAudio=$useBluetoothAudio)")

        val buffer = ByteArray(bufferSize)

        try {
            // The loop ends only through cancellation. isActive is checked between reads, so
            // stopping waits for the current blocking read to return.
            while (currentCoroutineContext().isActive) {
                val bytesRead = recorder.read(buffer, 0, buffer.size)
                // Zero and negative error codes from read are skipped silently, and the loop keeps
                // reading.
                if (bytesRead > 0) {
                    // The copy keeps the emitted array from being overwritten by the next read.
                    // That same copy is what goes to disk.
                    val chunk = buffer.copyOf(bytesRead)
                    outputStream?.write(chunk)
                    totalBytesWritten += bytesRead
                    // emit suspends until the collector has handled the chunk. flowOn means
                    // reading runs on IO while the collector keeps its own context.
                    emit(AudioChunk(chunk, AudioSource.PHONE_MIC))
                }
            }
        } finally {
            // This runs on cancellation and also when emit throws from the collector.
            recorder.stop()
            recorder.release()

            // Finalize WAV header
            outputStream?.flush()
            outputStream?.close()
            outputStream = null

            // For resumed files the header is rewritten too, so it reflects old plus new PCM
            // bytes.
            outputFile?.let { wavFile ->
                try {
                    writeWavHeader(wavFile, totalBytesWritten)
                } catch (e: Throwable) {
                    Log.e(TAG, "Failed to finalize WAV header", e)
                }
            }

            Log.i(TAG, "Phone mic recording stopped ($totalBytesWritten bytes)")
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Get the recorded audio file, or null if it is missing or empty.
     */
    fun getAudioFile(): File? = outputFile?.takeIf { it.exists() && it.length() > 0 }

    /**
     * Get the total number of PCM bytes recorded.
     */
    fun getBytesRecorded(): Long = totalBytesWritten

    /**
     * Upload the recorded audio to S3 using a presigned URL, trying up to 3 times.
     * Performs the HTTP PUT on Dispatchers.IO to avoid NetworkOnMainThreadException.
     */
    suspend fun uploadToS3(presignedUrl: String): Boolean {
        // A header-only file of 44 bytes still passes getAudioFile's non-empty check and would be
        // uploaded.
        val file = getAudioFile() ?: return false
        return withContext(Dispatchers.IO) {
            // The whole file is held in memory for all attempts.
            val bytes = file.readBytes()
            // There is no delay between attempts. Both exceptions and non-2xx responses lead to
            // the next attempt.
            repeat(3) { attempt ->
                var openConnection: HttpURLConnection? = null
                try {
                    val connection = URL(presignedUrl).openConnection() as HttpURLConnection
                    openConnection = connection
                    connection.requestMethod = "PUT"
                    connection.connectTimeout = 15000
                    connection.readTimeout = 20000
                    connection.setRequestProperty("Content-Type", "audio/wav")
                    connection.setRequestProperty("x-amz-server-side-encryption", "AES256")
                    connection.setRequestProperty("Content-Length", bytes.size.toString())
                    // Fixed-length streaming sends the body without internal buffering, and its
                    // length matches the Content-Length header.
                    connection.setFixedLengthStreamingMode(bytes.size.toLong())
                    connection.doOutput = true
                    connection.outputStream.use { out -> out.write(bytes) }
                    val responseCode = connection.responseCode
                    // The error body is read only for rejected responses, and at most 256
                    // characters of it are logged.
                    val errorBody = if (responseCode !in 200..299) {
                        runCatching { connection.errorStream?.bufferedReader()?.use { it.readText() } }.getOrNull()
                    } else {
                        null
                    }
                    connection.disconnect()
                    Log.i(TAG, "Phone audio S3 upload attempt=${attempt + 1} response=$responseCode bytes=${bytes.size}")
                    if (responseCode in 200..299) {
                        // This exits both repeat and withContext with true. The finally block
                        // still runs first.
                        return@withContext true
                    }
                    Log.w(TAG, "Phone audio S3 upload rejected response=$responseCode body=${errorBody.orEmpty().take(256)}")
                } catch (e: Exception) {
                    Log.e(TAG, "Phone audio S3 upload failed attempt=${attempt + 1}", e)
                } finally {
                    // Disconnects even when an exception skipped the earlier disconnect. A second
                    // call after a normal disconnect is harmless.
                    openConnection?.disconnect()
                }
            }
            // Reached only after all three attempts fail.
            false
        }
    }

    /**
     * Write a valid WAV header to the file.
     */
    private fun writeWavHeader(file: File, pcmDataSize: Long) {
        val channels = 1
        val bitsPerSample = 16
        // With 16000 Hz, 1 channel and 16 bits, byteRate is 32000 and blockAlign is 2.
        val byteRate = SAMPLE_RATE * channels * bitsPerSample / 8
        val blockAlign = channels * bitsPerSample / 8
        val dataSize = pcmDataSize
        // The RIFF size excludes the 8-byte RIFF tag and size field. For example, 32000 PCM bytes
        // give 32036.
        val totalSize = 36 + dataSize

        // seek(0) rewrites only the first 44 bytes and leaves the PCM data after them untouched.
        RandomAccessFile(file, "rw").use { raf ->
            raf.seek(0)
            raf.write("RIFF".toByteArray(Charsets.US_ASCII))
            raf.write(intToLittleEndian(totalSize.toInt()))
            raf.write("WAVE".toByteArray(Charsets.US_ASCII))
            raf.write("fmt ".toByteArray(Charsets.US_ASCII))
            raf.write(intToLittleEndian(16)) // Subchunk1Size
            raf.write(shortToLittleEndian(1)) // PCM format
            raf.write(shortToLittleEndian(channels.toShort()))
            raf.write(intToLittleEndian(SAMPLE_RATE))
            raf.write(intToLittleEndian(byteRate))
            raf.write(shortToLittleEndian(blockAlign.toShort()))
            raf.write(shortToLittleEndian(bitsPerSample.toShort()))
            raf.write("data".toByteArray(Charsets.US_ASCII))
            raf.write(intToLittleEndian(dataSize.toInt()))
        }
    }

    /**
     * For example, 32000 (0x00007D00) becomes bytes 00 7D 00 00, lowest byte first.
     */
    private fun intToLittleEndian(value: Int): ByteArray {
        return byteArrayOf(
            (value and 0xFF).toByte(),
            (value shr 8 and 0xFF).toByte(),
            (value shr 16 and 0xFF).toByte(),
            (value shr 24 and 0xFF).toByte()
        )
    }

    /**
     * Only the low 16 bits are written, lowest byte first; 1 becomes 01 00.
     */
    private fun shortToLittleEndian(value: Short): ByteArray {
        return byteArrayOf(
            (value.toInt() and 0xFF).toByte(),
            (value.toInt() shr 8 and 0xFF).toByte()
        )
    }

    /**
     * Closes the stream without rewriting the header or stopping the recorder. Stopping the
     * recorder happens only when the flow's collection is cancelled.
     */
    fun release() {
        outputStream?.close()
        outputStream = null
    }
}
