/*
 * Holds one block of raw audio bytes with its source; chunks are equal only when they are the same
 * object.
 */
package com.torvanix.app.glasses.provider

data class AudioChunk(
    val data: ByteArray,
    val source: AudioSource = AudioSource.GLASSES_BLE,
) {
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = data.contentHashCode()
}
