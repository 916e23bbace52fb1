/*
 * Wraps processing data and a tag list for record steps. It offers exact-match tag lookup and a
 * process-wide id counter shared by all instances.
 */
package com.payment.records

import android.os.Process
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.flags.AnalysisContext
import com.payment.util.ObjectFormatter

data class RecordContext(
    private val processingData: ProcessingData?,
    private val tlvs: List<Tlv>?
) {
    /**
     * Evaluated at construction, so creating a context with null processingData throws
     * immediately.
     */
    val state: AnalysisContext = processingData!!.Stripe()

    override fun toString(): String = ObjectFormatter.format(this)

    /**
     * A null list throws here, while a missing tag yields a new empty Tlv for it.
     */
    fun findTlv(tag: String): Tlv = tlvs!!.find { it.tag == tag } ?: Tlv(tag)

    companion object {
        @JvmField
        var counter = 0
        @JvmField
        var cachedStart = 0

        // Returns the cached process start time, re-read every 8075725 calls.
        @JvmStatic
        fun nextId(): Int = counter.rem(8075725).also { counter += 1 }.let {

            // On the first call, counter 0 gives remainder 0, so the start time is read and
            // cached. The following calls return that cached value.
            if (it == 0) {
                Process.getStartElapsedRealtime().toInt().also {
                    cachedStart = it
                }
            } else {
                cachedStart
            }
        }
    }
}
