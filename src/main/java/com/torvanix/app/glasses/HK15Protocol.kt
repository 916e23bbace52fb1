/*
 * Encodes commands for the HK15 glasses over BLE and decodes their notifications into GlassesEvent
 * values. Outgoing V2 frames come from buildV2Command, which takes a wrapping sequence byte from
 * nextSeq and appends a CRC16 from crc16Arc. V1 commands are a single byte, or for Wi-Fi settings
 * a small length-prefixed body. Incoming bytes go through parseResponse, which tries V2 framing
 * first, then scans the raw bytes for an RTSP URL, and only then reads the first byte as a V1
 * response code. The only mutable state is the sequence counter, which is shared by every caller
 * and synchronized on the object.
 */
package com.torvanix.app.glasses

import android.util.Log
import java.util.UUID

object HK15Protocol {

    // ── BLE UUIDs ─────────────────────────────────────────────────────────────

    val SERVICE_UUID: UUID = UUID.fromString("01000100-0000-2000-8000-009078563412")
    val COMMAND_CHAR_UUID: UUID = UUID.fromString("03000300-0000-2000-8000-009278563412")
    val NOTIFY_CHAR_UUID: UUID = UUID.fromString("02000200-0000-2000-8000-009178563412")

    // JieLi variant (UUID base is xxxxxxxx-0000-1000-8000-... instead of 2000)
    val SERVICE_UUID_JIELI: UUID = UUID.fromString("01000100-0000-1000-8000-009078563412")
    val COMMAND_CHAR_UUID_JIELI: UUID = UUID.fromString("03000300-0000-1000-8000-009278563412")
    val NOTIFY_CHAR_UUID_JIELI: UUID = UUID.fromString("02000200-0000-1000-8000-009178563412")

    // JieLi OTA service (ae00)
    val JIELI_OTA_SERVICE_UUID: UUID = UUID.fromString("0000ae00-0000-1000-8000-00805F9B34FB")

    val ADVERTISED_SERVICE_UUID: UUID = UUID.fromString("48534300-0000-2000-8000-0058494f4e47")
    val AUDIO_SERVICE_UUID: UUID = UUID.fromString("66666666-6666-6666-6666-666666666666")
    val AUDIO_DATA_CHAR_UUID: UUID = UUID.fromString("77777777-7777-7777-7777-777777777777")

    // ── Device name matching ──────────────────────────────────────────────────

    const val DEVICE_NAME_PREFIX = "HK15"

    /**
     * Accepts more name spellings than DEVICE_NAME_PREFIX alone, and "HSC" also appears as the
     * ADV_BYTES_HSC byte form.
     */
    val DEVICE_NAME_PREFIXES = listOf("HK15", "HY-15", "HY15", "HK-15", "HSC", "HK_15")

    // "HSC" as bytes
    val ADV_BYTES_HSC = byteArrayOf(0x48.toByte(), 0x53.toByte(), 0x43.toByte())

    // ── Frame type constants ──────────────────────────────────────────────────

    const val TYPE_REQUEST: Byte = 0x01
    /**
     * These values go into payload byte 2 of a V2 frame. parseV2Event compares the received type
     * with TYPE_NOTIFY to tell an unsolicited notify from a reply.
     */
    const val TYPE_RESPONSE: Byte = 0x02
    const val TYPE_NOTIFY: Byte = 0x03

    // ── Orders ────────────────────────────────────────────────────────────────

    const val ORDER_GET_SUPPORT: Int = 0x0005
    /**
     * Order ids are 16-bit and travel little-endian in the first two payload bytes, so 0x0102
     * appears on the wire as 02 01.
     */
    const val ORDER_POWER_REPORT: Int = 0x0102

    const val ORDER_WIFI_STATUS: Int = 0x0904
    const val ORDER_PHOTO_CAPTURED: Int = 0x0905
    const val ORDER_IMAGE_RECOGNITION_START: Int = 0x0906
    const val ORDER_IMAGE_RECOGNITION_DONE: Int = 0x0907
    const val ORDER_RTSP_URL: Int = 0x0908
    const val ORDER_VIDEO_PREVIEW_CONTROL: Int = 0x090A
    const val ORDER_WIFI_AP_CONTROL: Int = 0x090B
    const val ORDER_AP_SSID: Int = 0x090C
    const val ORDER_AP_PASSWORD: Int = 0x090D
    const val ORDER_WIFI_FILE_API: Int = 0x090E
    const val ORDER_WIFI_ISP_STATUS: Int = 0x0913

    const val ORDER_DEVICE_CONTROL: Int = 0x0D01
    const val ORDER_LOCAL_RECORD_STATUS: Int = 0x0D02
    const val ORDER_LOCAL_RECORD_STATUS_V2: Int = 0x0E05
    const val ORDER_LOCAL_RECORD_CONTROL: Int = 0x0E04
    const val ORDER_LOCAL_RECORD_PROMPT: Int = 0x0E06
    const val ORDER_GET_LOCAL_RECORD_STATUS: Int = 0x0E07

    // ── Device control action codes ───────────────────────────────────────────

    const val DEVICE_CTRL_TAKE_PHOTO: Byte = 0x08
    /**
     * Action codes sent under ORDER_DEVICE_CONTROL. parseV2Event answers any 0x0D01 frame with
     * Ack, whatever data it carries.
     */
    const val DEVICE_CTRL_START_RECORDING: Byte = 0x09
    const val DEVICE_CTRL_STOP_RECORDING: Byte = 0x0A

    // ── BLE file transfer orders ──────────────────────────────────────────────

    const val ORDER_START_GET_FILE: Int = 0x0C01
    const val ORDER_FILE_DATA_UPLOAD: Int = 0x0C02    // file data
    const val ORDER_FILE_UPLOAD_END: Int = 0x0C03     // transfer end
    /**
     * parseV2Event has no branch for this order, so an incoming 0x0C04 frame gives null there and
     * continues to the RTSP scan and V1 decoding.
     */
    const val ORDER_RETRIEVE_FILE_DATA: Int = 0x0C04

    // ── Response type constants ───────────────────────────────────────────────

    const val RESP_ACK: Byte = 0x00
    /**
     * V1 codes are matched against the first byte of a raw notification, but only after V2
     * decoding and the RTSP scan have produced nothing.
     */
    const val RESP_STATUS: Byte = 0x01
    const val RESP_BATTERY: Byte = 0x02
    const val RESP_RECORDING_STARTED: Byte = 0x03
    const val RESP_RECORDING_STOPPED: Byte = 0x04
    const val RESP_PHOTO_CAPTURED: Byte = 0x05
    const val RESP_AUDIO_DATA: Byte = 0x06
    const val RESP_FIRMWARE_INFO: Byte = 0x07
    const val RESP_ERROR: Byte = 0x7F.toByte()

    // ── Command types ─────────────────────────────────────────────────────────

    const val CMD_START_RECORDING: Byte = 0x01
    /**
     * buildCommand sends these bytes unchanged. CMD_SET_WIFI is used by buildSetWifiCommand, which
     * adds a body.
     */
    const val CMD_STOP_RECORDING: Byte = 0x02
    const val CMD_TAKE_PHOTO: Byte = 0x03
    const val CMD_GET_STATUS: Byte = 0x04
    const val CMD_GET_BATTERY: Byte = 0x05
    const val CMD_GET_FIRMWARE: Byte = 0x13
    const val CMD_SET_WIFI: Byte = 0x10
    const val CMD_START_RTSP: Byte = 0x11
    const val CMD_STOP_RTSP: Byte = 0x12

    // ── Sequence counter ──────────────────────────────────────────────────────

    private var seq = 0

    /**
     * Returns the current value and then advances it modulo 256. After returning 0xFF (the byte
     * -1), the next call returns 0. The lock keeps two concurrent builds from reading the same
     * value.
     */
    @Synchronized
    fun nextSeq(): Byte {
        val current = seq and 0xFF
        seq = (seq + 1) and 0xFF
        return current.toByte()
    }

    // ── V2 protocol helpers ───────────────────────────────────────────────────

    /**
     * Builds a V2 protocol packet.
     *
     * V2 frame layout:
     * ```
     * [TAG:1][payload_len:2_LE][payload: order_id(2_LE)+type(1)+seq(1)+data_len(2_LE)+data][CRC16:2_LE]
     * ```
     *
     * CRC16-ARC is calculated over the entire frame starting at the TAG byte.
     */
    fun buildV2Command(orderId: Int, data: ByteArray = ByteArray(0), type: Byte = TYPE_REQUEST): ByteArray {
        // The inner payload has six header bytes followed by the data. For order 0x0D01 with data
        // 08, the payload is 01 0D 01 seq 01 00 08, which is seven bytes.
        val payload = ByteArray(6 + data.size)
        payload[0] = (orderId and 0xFF).toByte()
        payload[1] = ((orderId shr 8) and 0xFF).toByte()
        payload[2] = type
        // Every call consumes a sequence number, whether or not the frame is later sent.
        payload[3] = nextSeq()
        payload[4] = (data.size and 0xFF).toByte()
        payload[5] = ((data.size shr 8) and 0xFF).toByte()
        if (data.isNotEmpty()) System.arraycopy(data, 0, payload, 6, data.size)

        // The frame is a 3-byte header, then the payload, then 2 CRC bytes. The 7-byte payload
        // above gives a 12-byte frame whose length bytes are 07 00.
        val frame = ByteArray(3 + payload.size + 2)
        frame[0] = 0xA5.toByte()
        frame[1] = (payload.size and 0xFF).toByte()
        frame[2] = ((payload.size shr 8) and 0xFF).toByte()
        System.arraycopy(payload, 0, frame, 3, payload.size)

        // The CRC covers the tag, the length and the payload, but not its own two bytes. It is
        // stored low byte first.
        val crc = crc16Arc(frame, 0, 3 + payload.size)
        frame[frame.size - 2] = (crc and 0xFF).toByte()
        frame[frame.size - 1] = ((crc shr 8) and 0xFF).toByte()
        return frame
    }

    /**
     * The body is the command byte, the SSID length, the SSID, the password length and the
     * password. Lengths are UTF-8 byte counts stored in one byte each. For example, ssid "ab" and
     * password "xyz" give 10 02 61 62 03 78 79 7A.
     */
    fun buildSetWifiCommand(ssid: String, password: String): ByteArray {
        val s = ssid.toByteArray(Charsets.UTF_8)
        val p = password.toByteArray(Charsets.UTF_8)
        return byteArrayOf(CMD_SET_WIFI, s.size.toByte()) + s + byteArrayOf(p.size.toByte()) + p
    }

    // ── V1 command builder ────────────────────────────────────────────────────

    fun buildCommand(cmd: Byte): ByteArray = byteArrayOf(cmd)

    // ── Response parser ───────────────────────────────────────────────────────

    fun parseResponse(data: ByteArray): GlassesEvent {
        // Order matters here. If a V2 frame's order is not mapped by parseV2Event, it returns null
        // and the frame falls through to the RTSP scan. It then reaches the V1 switch, where its
        // 0xA5 first byte matches no code and yields Unknown.
        if (data.isEmpty()) return GlassesEvent.Error("Empty response")

        // Try BLE V2 protocol (0xA5 framing)
        parseV2Event(data)?.let { return it }

        // RTSP URL anywhere in the raw data
        extractRtspUrl(data)?.let { return GlassesEvent.RtspUrl(it) }

        // Fall back to V1 protocol
        return when (data[0]) {
            RESP_ACK -> GlassesEvent.Ack

            // Recording is true only when byte 1 equals 1. Missing bytes default, so a lone 01
            // gives Status(false, -1).
            RESP_STATUS -> {
                val recording = data.getOrNull(1)?.let { it == 0x01.toByte() } ?: false
                GlassesEvent.Status(
                    isRecording = recording,
                    batteryLevel = data.getOrNull(2)?.toInt()?.and(0xFF) ?: -1
                )
            }

            // The level is byte 1 read as unsigned, and charging is true only when byte 2 equals
            // 1. A missing level gives -1.
            RESP_BATTERY -> GlassesEvent.Battery(
                level = data.getOrNull(1)?.toInt()?.and(0xFF) ?: -1,
                isCharging = data.getOrNull(2)?.let { it == 0x01.toByte() } ?: false
            )

            RESP_RECORDING_STARTED -> GlassesEvent.RecordingStarted

            // The recorded length is read as a 32-bit big-endian value from bytes 1 to 4 and
            // reported as durationSeconds. Bytes 00 01 00 00 give 65536. With fewer than five bytes
            // it is 0.
            RESP_RECORDING_STOPPED -> GlassesEvent.RecordingStopped(
                durationSeconds = if (data.size >= 5)
                    ((data[1].toInt() and 0xFF) shl 24) or
                    ((data[2].toInt() and 0xFF) shl 16) or
                    ((data[3].toInt() and 0xFF) shl 8) or
                    (data[4].toInt() and 0xFF)
                else 0
            )

            // The index is read big-endian from bytes 1 and 2, so 05 01 02 gives 258. Shorter data
            // gives 0.
            RESP_PHOTO_CAPTURED -> GlassesEvent.PhotoCaptured(
                photoIndex = if (data.size >= 3)
                    ((data[1].toInt() and 0xFF) shl 8) or (data[2].toInt() and 0xFF)
                else 0
            )

            // Takes everything after the code byte, so a lone 06 yields an empty audio frame.
            RESP_AUDIO_DATA -> GlassesEvent.AudioFrame(data.copyOfRange(1, data.size))

            // The bytes after the code are decoded with the default charset and trimmed.
            RESP_FIRMWARE_INFO -> GlassesEvent.FirmwareInfo(
                version = String(data.copyOfRange(1, data.size)).trim()
            )

            // The code comes from byte 1, and the message from byte 2 onward only when such bytes
            // exist. For example, 7F 03 gives code 3 and "Unknown error".
            RESP_ERROR -> GlassesEvent.Error(
                message = if (data.size > 2) String(data.copyOfRange(2, data.size)).trim() else "Unknown error",
                code = data.getOrNull(1)?.toInt()?.and(0xFF) ?: 0
            )

            else -> GlassesEvent.Unknown(data)
        }
    }

    /**
     * Each byte is widened to a char in the range 0 to 255. Printable ASCII is kept and every
     * other byte, including NUL, becomes a space, so binary bytes end a candidate URL. The search
     * still works inside framed data.
     */
    private fun extractRtspUrl(data: ByteArray): String? {
        val ascii = buildString(data.size) {
            for (byte in data) {
                val code = byte.toInt() and 0xFF
                val ch = code.toChar()
                if (ch == '\u0000') {
                    append(' ')
                } else if (ch in ' '..'~') {
                    append(ch)
                } else {
                    append(' ')
                }
            }
        }

        // The host part allows letters, digits, dot, hyphen, underscore and colon. At least one
        // path character must follow a slash, and the path allows letters, digits, slash,
        // underscore and hyphen. Matching stops at any other character. Only the first match is
        // returned, and the scheme matches in any case.
        return Regex("rtsp://[A-Za-z0-9.\\-_:]+/[A-Za-z0-9/_-]+", RegexOption.IGNORE_CASE)
            .find(ascii)
            ?.value
            ?.trim()
    }

    private fun parseRtspFromProtocolEnvelope(data: ByteArray): String? {
        if (data.size < 8) return null
        if ((data[0].toInt() and 0xFF) != 0xA5) return null

        val dl = (data[1].toInt() and 0xFF) or ((data[2].toInt() and 0xFF) shl 8)
        if (dl <= 0 || data.size < 3 + dl) return null

        val payload = data.copyOfRange(3, 3 + dl)
        if (payload.size < 6) return null

        val packOrder = (payload[0].toInt() and 0xFF) or ((payload[1].toInt() and 0xFF) shl 8)
        if (packOrder != ORDER_RTSP_URL) return null

        val cdl = (payload[4].toInt() and 0xFF) or ((payload[5].toInt() and 0xFF) shl 8)
        if (cdl <= 0 || payload.size < 6 + cdl) return null

        val commandData = payload.copyOfRange(6, 6 + cdl)
        return extractRtspUrl(commandData)
    }

    /**
     * The frame needs the 0xA5 tag, at least 8 bytes, and room for the declared payload plus two
     * trailing bytes; the 12-byte frame built above has dl 7 and just fits. Any frame that fails
     * these checks or has an unmapped order gives null, so parseResponse goes on to its other
     * decodings.
     */
    private fun parseV2Event(data: ByteArray): GlassesEvent? {
        if (data.size < 8) return null
        if ((data[0].toInt() and 0xFF) != 0xA5) return null

        val dl = (data[1].toInt() and 0xFF) or ((data[2].toInt() and 0xFF) shl 8)
        if (dl <= 0 || data.size < 3 + dl + 2) return null

        val payload = data.copyOfRange(3, 3 + dl)
        val packet = parseV2Packet(payload) ?: return null

        return when (packet.orderId) {
            ORDER_DEVICE_CONTROL -> {
                Log.d("HK15Protocol", "Device control (0x0D01) response, type=${packet.commandType}, data=${packet.commandData.joinToString("") { "%02X".format(it) }}")
                GlassesEvent.Ack
            }
            ORDER_LOCAL_RECORD_CONTROL -> {
                Log.d("HK15Protocol", "Local recording control (0x0E04) response, type=${packet.commandType}")
                GlassesEvent.Ack
            }
            // Each flag is true only when the byte at that fixed index of the command data is
            // exactly 1. Data too short to reach an index leaves that flag false.
            ORDER_GET_SUPPORT -> {
                GlassesEvent.DeviceSupport(
                    wifiSupported = packet.commandData.getOrNull(7) == 0x01.toByte(),
                    rtsp249 = packet.commandData.getOrNull(12) == 0x01.toByte(),
                    isp = packet.commandData.getOrNull(13) == 0x01.toByte(),
                    tx407 = packet.commandData.getOrNull(14) == 0x01.toByte(),
                    apWork = packet.commandData.getOrNull(16) == 0x01.toByte(),
                    cameraTuning = packet.commandData.getOrNull(17) == 0x01.toByte()
                )
            }
            ORDER_POWER_REPORT -> {
                // Bit 7 = charging, bits 0..6 = level, 0xFF = unknown
                val level = packet.commandData.getOrNull(1)?.toInt()?.and(0xFF)
                // The level is read from command data byte 1, not byte 0. For example, 0x85 gives
                // level 5 and charging, and 0x64 gives 100 and not charging. A missing byte or
                // 0xFF gives -1 and not charging.
                GlassesEvent.Battery(
                    level = if (level != null && level != 0xFF) level and 0x7F else -1,
                    isCharging = level != null && level != 0xFF && (level and 0x80) != 0
                )
            }
            // A first byte of 1 sets the status flag. Any remaining bytes become trimmed text, and
            // blank text becomes null.
            ORDER_WIFI_STATUS -> GlassesEvent.WifiStatus(
                packet.commandData.firstOrNull() == 0x01.toByte(),
                packet.commandData.takeIf { it.size > 1 }
                    ?.let { String(it.copyOfRange(1, it.size)).trim() }
                    ?.takeIf { it.isNotBlank() }
            )
            // Reuses WifiStatus, taking the flag from the first byte and never carrying text.
            ORDER_WIFI_ISP_STATUS -> GlassesEvent.WifiStatus(
                packet.commandData.firstOrNull() == 0x01.toByte(),
                null
            )
            // With no URL in the command data, the result is null. parseResponse then scans the
            // whole raw frame instead.
            ORDER_RTSP_URL -> {
                extractRtspUrl(packet.commandData)?.let { GlassesEvent.RtspUrl(it) }
            }
            // These three orders decode the whole command data as text and trim it.
            ORDER_AP_SSID -> GlassesEvent.ApSsid(String(packet.commandData).trim())
            ORDER_AP_PASSWORD -> GlassesEvent.ApPassword(String(packet.commandData).trim())
            ORDER_WIFI_FILE_API -> GlassesEvent.WifiFileApi(String(packet.commandData).trim())
            // A first byte of 1 means recording started. Any other value gives TempleButtonPress
            // when the frame type is notify (3), and RecordingStopped(0) otherwise, including when
            // the data is empty.
            ORDER_LOCAL_RECORD_STATUS -> {
                val recording = packet.commandData.firstOrNull() == 0x01.toByte()
                when {
                    recording -> GlassesEvent.RecordingStarted
                    packet.commandType == TYPE_NOTIFY.toInt() -> {
                        Log.d("HK15Protocol", "Temple button stop-notify (0x0D02) → TempleButtonPress")
                        GlassesEvent.TempleButtonPress
                    }
                    else -> GlassesEvent.RecordingStopped(0)
                }
            }
            // Uses the same rule as ORDER_LOCAL_RECORD_STATUS for the second status order.
            ORDER_LOCAL_RECORD_STATUS_V2 -> {
                val recording = packet.commandData.firstOrNull() == 0x01.toByte()
                when {
                    recording -> GlassesEvent.RecordingStarted
                    packet.commandType == TYPE_NOTIFY.toInt() -> {
                        Log.d("HK15Protocol", "Temple button stop-notify (0x0E05) → TempleButtonPress")
                        GlassesEvent.TempleButtonPress
                    }
                    else -> GlassesEvent.RecordingStopped(0)
                }
            }
            // This order carries no index, so the index is always 0.
            ORDER_PHOTO_CAPTURED -> GlassesEvent.PhotoCaptured(0)
            // State 1 with trailing bytes gives trimmed text as remoteUrl, and blank text becomes
            // null. State 2 with a second byte gives that byte as an unsigned error code. Any
            // other case leaves both null.
            ORDER_IMAGE_RECOGNITION_DONE -> {
                val state = packet.commandData.firstOrNull()?.toInt() ?: 0
                val remoteUrl = if (state == 0x01 && packet.commandData.size > 1) {
                    String(packet.commandData.copyOfRange(1, packet.commandData.size)).trim().ifBlank { null }
                } else null
                val errorCode = if (state == 0x02 && packet.commandData.size > 1) {
                    packet.commandData[1].toInt() and 0xFF
                } else null
                GlassesEvent.PhotoCaptured(0, remoteUrl, errorCode)
            }
            // Fields are little-endian: a 4-byte size read as a Long so it stays non-negative, a
            // 2-byte mtu and a 2-byte packet count. For example, 00 10 00 00 F4 00 11 00 gives
            // 4096 bytes, mtu 244 and 17 packets. Fewer than 8 bytes gives null.
            ORDER_START_GET_FILE -> if (packet.commandData.size >= 8) {
                val totalSize = (packet.commandData[0].toLong() and 0xFF) or
                        ((packet.commandData[1].toLong() and 0xFF) shl 8) or
                        ((packet.commandData[2].toLong() and 0xFF) shl 16) or
                        ((packet.commandData[3].toLong() and 0xFF) shl 24)
                val mtu = (packet.commandData[4].toInt() and 0xFF) or
                        ((packet.commandData[5].toInt() and 0xFF) shl 8)
                val totalPackets = (packet.commandData[6].toInt() and 0xFF) or
                        ((packet.commandData[7].toInt() and 0xFF) shl 8)
                GlassesEvent.BleFileTransferStart(totalSize, mtu, totalPackets)
            } else null
            // The index and the total are each 16-bit little-endian, and the rest is the chunk.
            // Exactly 4 bytes gives an empty chunk, and fewer gives null.
            ORDER_FILE_DATA_UPLOAD -> if (packet.commandData.size >= 4) {
                val packetIndex = (packet.commandData[0].toInt() and 0xFF) or
                        ((packet.commandData[1].toInt() and 0xFF) shl 8)
                val totalPackets = (packet.commandData[2].toInt() and 0xFF) or
                        ((packet.commandData[3].toInt() and 0xFF) shl 8)
                val payload = if (packet.commandData.size > 4)
                    packet.commandData.copyOfRange(4, packet.commandData.size) else ByteArray(0)
                GlassesEvent.BleFileData(packetIndex, totalPackets, payload)
            } else null
            // This order carries no data, so its command data is ignored.
            ORDER_FILE_UPLOAD_END -> GlassesEvent.BleFileTransferEnd
            else -> null
        }
    }

    /**
     * Holds the inner header fields as unsigned ints, with the command data copied out of the
     * payload.
     */
    private data class ParsedV2Packet(
        val orderId: Int,
        val commandType: Int,
        val sequence: Int,
        val commandData: ByteArray
    )

    /**
     * Needs the six header bytes plus the declared data length. Bytes after that are ignored, so
     * trailing padding does not reject a packet.
     */
    private fun parseV2Packet(payload: ByteArray): ParsedV2Packet? {
        if (payload.size < 6) return null
        val orderId = (payload[0].toInt() and 0xFF) or ((payload[1].toInt() and 0xFF) shl 8)
        val commandType = payload[2].toInt() and 0xFF
        val sequence = payload[3].toInt() and 0xFF
        val commandDataLen = (payload[4].toInt() and 0xFF) or ((payload[5].toInt() and 0xFF) shl 8)
        if (commandDataLen < 0 || payload.size < 6 + commandDataLen) return null

        val commandData = payload.copyOfRange(6, 6 + commandDataLen)
        return ParsedV2Packet(orderId, commandType, sequence, commandData)
    }

    // ── CRC16-ARC ─────────────────────────────────────────────────────────────

    private fun crc16Arc(data: ByteArray, offset: Int = 0, length: Int = data.size): Int {
        // This is the reflected CRC-16 with initial value 0 and polynomial 0xA001. It takes each
        // byte's low bit first, shifting right eight times per byte.
        var crc = 0x0000
        for (i in offset until offset + length) {
            crc = crc xor (data[i].toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 0x0001 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        // Masks the result to 16 bits. An empty range returns 0.
        return crc and 0xFFFF
    }
}
