/*
 * For each entry whose aid info is not skipped, resizes the TLV named by that info to its
 * maxLength and stores the bytes as the entry's resultContent, then lets the flow proceed. A
 * missing tag becomes zero bytes. Shorter data is padded and longer data truncated in a manner
 * picked by the tag's data format, and equal sizes pass through. formatIndex finds that format's
 * index by calling a DataFormat method through reflection, under a name built by decode.
 */
package com.s.steps

import com.talrolio.mpos.sdk.core.emv.tlv.DataFormat
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.FormattedTlv
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.s.cp.ByteLimits
import com.s.ed.TransactionFlow
import com.s.flow.TransactionStep

class TlvFormattingStep private constructor(private val limits: ByteLimits) : TransactionStep {
    constructor() : this(
        ByteLimits()
    )

    override fun process(transactionFlow: TransactionFlow<*>) {
        transactionFlow.processingData().entries().forEachEntry {
            val aidInfo = it.aidInfo
            // Skipped entries keep whatever resultContent they already had.
            if (aidInfo.skipped) return@forEachEntry
            val tlv = transactionFlow.processingData()
                .findTlv(aidInfo.tag)
                ?.let { tlvFromAidlContext ->
                    val actualTagDataSize = tlvFromAidlContext.length
                    val targetTagDataSize = aidInfo.maxLength
                    val knownTag =
                        EmvTag.values().firstOrNull { tag -> tag.tag() == tlvFromAidlContext.tag }
                    // Tags not listed in EmvTag get DataFormat.UNKNOWN, which still goes through
                    // the pad and truncate mappings.
                    val format: DataFormat = knownTag?.format() ?: DataFormat.UNKNOWN
                    val formattedTlv = FormattedTlv(tlvFromAidlContext, format)
                    when {
                        // Elvis binds tighter than ==, so this compares the content size, or
                        // limits.level when content is null, against limits.level. Either match
                        // swaps the content for targetTagDataSize zero bytes.
                        tlvFromAidlContext.content?.size ?: limits.level == limits.level -> {
                            formattedTlv.tlv().content = ByteArray(targetTagDataSize)
                            formattedTlv.tlv()
                        }
                        actualTagDataSize < targetTagDataSize -> {
                            when (WhenMappings.padModeMapping[formatIndex(formattedTlv.format())]) {
                                // Right-aligns the data behind leading zero bytes: with target 6
                                // and length 4, the data lands at indexes 2..5 and indexes 0 and 1
                                // stay zero.
                                1 -> {
                                    formattedTlv.tlv().also { tlvForFilledData ->
                                        val filledData = ByteArray(targetTagDataSize)
                                        tlvForFilledData.content?.copyInto(
                                            filledData,
                                            targetTagDataSize - tlvForFilledData.length
                                        )
                                        tlvForFilledData.content = filledData
                                    }
                                }
                                2 -> {
                                    formattedTlv.tlv().also { tlvForFilledData ->
                                        val filledData = ByteArray(targetTagDataSize)
                                        // Fills only the leading gap, indexes 0 until target minus
                                        // length, with limits.padByte before the data is copied in
                                        // behind it.
                                        filledData.fill(
                                            limits.padByte.toByte(),
                                            toIndex = targetTagDataSize - tlvForFilledData.length
                                        )
                                        tlvForFilledData.content?.copyInto(
                                            filledData,
                                            targetTagDataSize - tlvForFilledData.length
                                        )
                                        tlvForFilledData.content = filledData
                                    }
                                }
                                else -> {
                                    // Any other mode left-aligns the data, so bytes from length up
                                    // to target stay zero.
                                    formattedTlv.tlv().also { tlvForFilledData ->
                                        val filledData = ByteArray(targetTagDataSize)
                                        tlvForFilledData.content?.copyInto(filledData)
                                        tlvForFilledData.content = filledData
                                    }
                                }
                            }
                        }
                        actualTagDataSize > targetTagDataSize -> {
                            when (WhenMappings.truncateModeMapping[formatIndex(formattedTlv.format())]) {
                                // Keeps the last targetTagDataSize bytes: an 8-byte content with
                                // target 6 keeps indexes 2..7.
                                1 -> {
                                    formattedTlv.tlv().also { tlvForFilledData ->
                                        tlvForFilledData.content = tlvForFilledData.content?.let { content ->
                                            content.copyOfRange(
                                                content.size - targetTagDataSize,
                                                content.size
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Keeps the bytes from index limits.level up to, not
                                    // including, targetTagDataSize.
                                    formattedTlv.tlv().also { tlvForFilledData ->
                                        tlvForFilledData.content = tlvForFilledData.content?.copyOfRange(limits.level, targetTagDataSize)
                                    }
                                }
                            }
                        }
                        else -> tlvFromAidlContext
                    }
                } ?: Tlv(aidInfo.tag, ByteArray(aidInfo.maxLength))
            it.resultContent = tlv.content
        }
        transactionFlow.proceed()
    }

    private companion object {
        private val ENCODED_NAME = byteArrayOf()

        // Looks up the switch index of a format through a method whose name is stored encoded.
        private fun formatIndex(format: DataFormat): Int =
            try {
                val first = ENCODED_NAME[0]
                val seed = (first - 1).toByte()
                DataFormat::class.java.getMethod(decode(seed, seed, (-first).toByte())).invoke(format) as Int
            } catch (e: Throwable) {
                // Reflective invoke wraps whatever the called method throws, so rethrowing the
                // cause hands that exception itself to the caller.
                throw e.cause ?: e
            }

        /**
         * Builds a string of length 7 minus lengthSeed times 4. Its first char is the low byte of
         * seed times 4 plus 111. Each later char adds the next ENCODED_NAME byte, minus one, to
         * the running value, reading from index offsetSeed plus 5 onward.
         */
        private fun decode(seed: Byte, lengthSeed: Byte, offsetSeed: Byte): String {
            var index = offsetSeed + 4
            val length = 7 - lengthSeed * 4
            var value = seed * 4 + 111
            val chars = CharArray(length)
            var position = 0
            while (true) {
                index++
                chars[position] = (value and 0xff).toChar()
                // Returns as soon as the last position is written, so ENCODED_NAME is read length
                // minus one times.
                if (position == length - 1) return String(chars)
                value = value + ENCODED_NAME[index] - 1
                position++
            }
        }
    }
}
