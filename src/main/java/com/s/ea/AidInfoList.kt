/*
 * Turns a packed byte sequence of identifiers and kind bytes into AidEntry items, which callers
 * can look up, convert to Tlv objects, clear or serialize. Parsing runs once, from the primary
 * constructor; the copy constructor passes an empty array so that no parsing happens.
 */
package com.s.ea

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.bytes.ByteArrayBuilder
import com.s.bytes.TagBytes
import com.s.codec.ByteCodec
import com.s.dt.HexCodec
import com.s.model.ByteSerializable
import com.s.model.Clearable

class AidInfoList(private val rawBytes: ByteArray?) : ByteSerializable, Clearable {
    @JvmField
    var items: MutableList<AidEntry> = mutableListOf()

    init {
        if (rawBytes != null && rawBytes.isNotEmpty()) items.addAll(parse())
    }

    /**
     * Each copied Tlv is paired by index with the source entry, which works because toTlvs keeps
     * item order; the tag and content come from the copy and the kind comes from the source.
     */
    constructor(other: AidInfoList) : this(ByteArray(0)) {
        val cloned = other.toTlvs().map { it.copy() }
        items = cloned.zip(other.items) { tlv, entry -> AidEntry(AidInfo(tlv.tag, entry.info.kind), tlv.content) }.toMutableList()
    }

    fun findByAid(aid: String): AidEntry? =
        items.firstOrNull { it.info.aid == aid }

    fun forEachItem(action: (AidEntry) -> Unit) {
        items.forEach(action)
    }

    val entries: List<AidEntry> get() = items

    fun forEachEntry(action: (AidEntry) -> Unit) = forEachItem(action)

    fun find(id: String?): AidEntry? = items.firstOrNull { it.info.aid == id }

    override fun toByteArray(): ByteArray {
        val data = ByteArrayBuilder()
        // Only values are written out; identifiers and kind bytes are not.
        items.forEach { data.append(it.value) }
        return data.build()
    }

    override fun clear() {
        items.forEach { it.clear() }
        items.clear()
    }

    // Each entry is an identifier of one or more bytes followed by a single kind byte.
    private fun parse(): MutableList<AidEntry> {
        val result: MutableList<AidEntry> = mutableListOf()
        rawBytes?.apply {
            var offset = 0
            while (offset < this.size) {
                var aidLen = 1
                // If the first byte marks a multi-byte identifier, subsequentCount, read from the
                // bytes after it, adds the further bytes; a count of 2 gives aidLen 3.
                if (TagBytes.isMultiByte(this[offset])) {
                    val sub = this.copyOfRange(offset + 1, this.size)
                    aidLen += TagBytes.subsequentCount(sub)
                }
                val aid = this.copyOfRange(offset, offset + aidLen)
                offset += aidLen
                val kind = ByteCodec.toInt(this[offset])
                offset++
                result.add(AidEntry(AidInfo(HexCodec.toHex(aid), kind)))
            }
        }
        return result
    }

    fun toTlvs(): List<Tlv> = items.map { Tlv(it.info.aid, it.value) }

    override fun toString(): String = items.joinToString("") { HexCodec.toHex(it.value ?: ByteArray(0)) }
}
