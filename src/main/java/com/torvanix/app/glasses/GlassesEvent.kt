/*
 * Models each message from the glasses as one subtype of a sealed class, so a `when` over
 * GlassesEvent can cover every case without an else branch. Events that carry nothing are data
 * objects, and the rest are data classes holding their decoded values.
 */
package com.torvanix.app.glasses

sealed class GlassesEvent {

    data object TempleButtonPress : GlassesEvent()

    /**
     * Capability flags from the ORDER_GET_SUPPORT reply, named after the support bytes they are
     * read from.
     */
    data class DeviceSupport(
        val wifiSupported: Boolean,
        val rtsp249: Boolean,
        val isp: Boolean,
        val tx407: Boolean,
        val apWork: Boolean,
        val cameraTuning: Boolean
    ) : GlassesEvent()

    data class FirmwareInfo(val version: String) : GlassesEvent()

    data object RecordingStarted : GlassesEvent()

    data class RecordingStopped(val durationSeconds: Int) : GlassesEvent()

    /**
     * imageUrl and fileHandle both default to null, so a capture can be reported by its index
     * alone.
     */
    data class PhotoCaptured(
        val photoIndex: Int,
        val imageUrl: String? = null,
        val fileHandle: Int? = null
    ) : GlassesEvent()

    data class Battery(val level: Int, val isCharging: Boolean) : GlassesEvent()

    data class WifiStatus(val connected: Boolean, val ipAddress: String?) : GlassesEvent()

    data class WifiFileApi(val url: String) : GlassesEvent()

    data class ApSsid(val ssid: String) : GlassesEvent()

    data class ApPassword(val password: String) : GlassesEvent()

    data class RtspUrl(val url: String) : GlassesEvent()

    /**
     * Equality is by instance only, so two frames holding the same bytes are not equal, while the
     * hash follows the array content; equal instances therefore still share a hash.
     */
    data class AudioFrame(val data: ByteArray) : GlassesEvent() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = data.contentHashCode()
    }

    data class BleFileTransferStart(
        val fileSize: Long,
        val packetSize: Int,
        val totalPackets: Int
    ) : GlassesEvent()

    /**
     * Uses the same identity equality and content hash as AudioFrame, so packetIndex and
     * totalPackets play no part in either equals or hashCode.
     */
    data class BleFileData(
        val packetIndex: Int,
        val totalPackets: Int,
        val payload: ByteArray
    ) : GlassesEvent() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = payload.contentHashCode()
    }

    data object BleFileTransferEnd : GlassesEvent()

    data class Status(val isRecording: Boolean, val batteryLevel: Int) : GlassesEvent()

    data class CommandWriteAck(val status: Int) : GlassesEvent()

    data object Ack : GlassesEvent()

    data class Info(val message: String) : GlassesEvent()

    /**
     * code is 0 when no value is passed.
     */
    data class Error(val message: String, val code: Int = 0) : GlassesEvent()

    data class Unknown(val raw: ByteArray) : GlassesEvent() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = raw.contentHashCode()
    }
}
