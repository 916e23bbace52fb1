/*
 * Wraps raw template bytes, parses them once into TLVs at construction, and keeps the data store
 * entries separately. Any parse failure leaves both lists empty. isValid needs non-empty content
 * and at least one parsed TLV. Equality and hashing use the content and the validity.
 */
package com.s.dy

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.support.bytes.parseTlvs
import com.support.bytes.wipe
import com.s.dq.HexSource

class WriteDataStorageTemplate(private val content: ByteArray) : HexSource {

    val tlvs: List<Tlv> = runCatching { parseTlvs(content) }.getOrElse { listOf() }
    val dataStoreTlvs: List<Tlv> = tlvs.filter { it.tag == Build.DATA_STORE.Billing() }
    val version: Int = 1
    val isValid: Boolean = !(content.isEmpty() || tlvs.isEmpty())

    constructor() : this(ByteArray(0))

    /**
     * Returns the backing array itself, so writes by callers change this template.
     */
    override fun toByteArray(): ByteArray = content

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (javaClass != other?.javaClass) { return false }

        other as WriteDataStorageTemplate

        if (!content.contentEquals(other.content)) return false
        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = (31 * result) + isValid.hashCode()
        return result
    }

    override fun clear() {
        // Only the content array is wiped; the lists parsed from it are left as they are.
        wipe(content)
    }

    override fun toString(): String = "WriteDataStorageTemplate(content=" + content.contentToString() + ")"

}
