/*
 * Splits a raw data storage directory into an 8-byte header and a run of 10-byte DirectoryEntry
 * records. Both are built lazily on first read and exposed as entries and as their 4-byte
 * prefixes, and clear() zeroes the raw bytes, the key, the header and every entry.
 */
package com.sdk.datastorage

import com.sdk.bytes.zeroize
import com.sdk.common.Clearable
import com.s.dq.HexSource
import com.sdk.extraction.RangeExtractor
import com.sdk.util.Lazies

class DataStorageDirectory(
    val raw: ByteArray,
    val key: ByteArray,
    val source: RangeExtractor
) : HexSource {
    val headerLength: Int = 8
    val containerLength: Int = 10
    val header: ByteArray by Lazies.lazyValue {
        if (raw.isEmpty()) ByteArray(0) else source.copyRange(raw, 0, headerLength)
    }

    // The payload after the header holds fixed-size directory entries
    val containers: List<DirectoryEntry> by Lazies.lazyValue {
        val result = mutableListOf<DirectoryEntry>()
        if (raw.size > headerLength) {
            val containersPayload = source.copyRange(raw, headerLength, raw.size)
            // Steps over whole 10-byte slots only. A 25-byte payload gives offsets 0 and 10, so
            // two entries, and its last 5 bytes are ignored; a payload under 10 bytes gives an
            // empty range and no entries.
            for (offset in 0..containersPayload.size - containerLength step containerLength) {
                result += DirectoryEntry(containersPayload.copyOfRange(offset, offset + containerLength))
            }
        }
        result
    }

    val containerBytes: List<ByteArray> by Lazies.lazyValue {
        containers.map { it.prefix }
    }

    override fun clear() {
        raw.zeroize()
        key.zeroize()
        header.zeroize()
        containers.forEach(Clearable::clear)
        containerBytes.forEach(ByteArray::zeroize)
    }

    override fun toByteArray(): ByteArray = raw.copyOf()

    fun copyRaw(): ByteArray = raw.copyOf()
}
