// Stand-in for a proprietary tap-to-pay thin client (not in the tree, not served): a payment kernel
// client whose real work runs on its maker's service. This plain stand-in lets the wrapper run a
// transaction with its callbacks: through the wrapper's EmvReader it selects the PPSE and the first
// application listed, sends GET PROCESSING OPTIONS with the PDOL filled from the terminal data,
// reports the card's data objects and decides the final status from the cryptogram type the card
// returned (AAC declined, TC or ARQC completed); it performs no cardholder verification. It reads
// BER-TLV with the kernel's TlvUtil.
package com.pelvinex.vac.tc

import android.content.Context
import android.util.ArrayMap
import com.pelvinex.vac.tc.emvconverter.EmvReader
import com.pelvinex.vac.tc.emvconverter.Transaction
import com.pelvinex.vac.tc.emvconverter.Utils
import com.s.util.hexToBytes
import com.sdk.util.TlvUtil
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import java.security.SecureRandom

class VACThinClient private constructor() {

    interface TransactionCallback {
        fun onProgress(state: Int, transaction: Transaction)
        fun onCVM(state: Int, transaction: Transaction)
        fun onFailure(state: Int, transaction: Transaction)
        fun onComplete(state: Int, transaction: Transaction)
    }

    private var initialised = false
    private val internalData = HashMap<String, ByteArray?>()

    fun init(context: Context, url: String, key: String, options: Any?) {
        initialised = true
    }

    fun clearInternalData() = internalData.clear()

    fun startTransaction(
        context: Context, transaction: Transaction, callback: TransactionCallback,
        terminalData: ArrayMap<Any, Any>, caKeys: List<*>?
    ) {
        check(initialised) { "init was not called" }
        val reader = transaction.emvReader!!
        fun fail(status: String, state: Int) {
            transaction.finalStatus = status
            reader.stop()
            callback.onFailure(state, transaction)
        }
        if (!reader.start() || !reader.isCardPresent()) return fail("TERMINATED", STATE_NO_CARD)
        val ppse = exchange(reader, "00A404000E" + Utils.getHexString("2PAY.SYS.DDF01".toByteArray()) + "00")
        val aid = ppse?.let { TlvUtil.findValue(it, "4F") } ?: return fail("TERMINATED", STATE_SELECT)
        callback.onProgress(STATE_SELECT, transaction)
        val fci = exchange(reader, "00A40400%02X".format(aid.size) + Utils.getHexString(aid) + "00")
            ?: return fail("TRYNEXT", STATE_SELECT)
        transaction.resultTlv["4F"] = aid
        val pdol = TlvUtil.findValue(fci, "9F38") ?: ByteArray(0)
        val values = pdolValues(pdol, terminalData, transaction.amount)
        val gpo = exchange(reader, "80A80000%02X83%02X".format(values.size + 2, values.size) + Utils.getHexString(values) + "00")
            ?: return fail("TERMINATED", STATE_GPO)
        callback.onProgress(STATE_GPO, transaction)
        primitives(gpo).forEach { transaction.resultTlv[it.tag] = it.content }
        transaction.resultTlv["9F02"] = hexToBytes(transaction.amount ?: "000000000000")
        transaction.cvm = "CVMNotRequired"
        callback.onCVM(STATE_GPO, transaction)
        val cid = transaction.resultTlv["9F27"]?.firstOrNull()?.toInt()?.and(0xC0)
        transaction.finalStatus = if (cid == 0) "DECLINED" else "COMPLETED"
        reader.stop()
        callback.onComplete(STATE_DONE, transaction)
    }

    /** Sends a command; the response without its status word, or null unless the card answered 9000. */
    private fun exchange(reader: EmvReader, hex: String): ByteArray? {
        val response = reader.sendAndReceive(hexToBytes(hex))
        val size = response.size
        return if (size >= 2 && response[size - 2] == 0x90.toByte() && response[size - 1] == 0.toByte()) response.copyOf(size - 2) else null
    }

    /** The PDOL's values: terminal data where it holds the tag, the amount, a fresh unpredictable number, else zeros. */
    private fun pdolValues(pdol: ByteArray, terminalData: ArrayMap<Any, Any>, amount: String?): ByteArray {
        var out = ByteArray(0)
        var i = 0
        while (i < pdol.size) {
            val tagEnd = tagEnd(pdol, i)
            val tag = Utils.getHexString(pdol.copyOfRange(i, tagEnd))!!
            val length = pdol[tagEnd].toInt() and 0xFF
            val value = when (tag) {
                "9F02" -> amount?.let { hexToBytes(it) }
                "9F37" -> ByteArray(length).also { SecureRandom().nextBytes(it) }
                else -> terminalData[tag] as? ByteArray
            } ?: ByteArray(length)
            out += ByteArray(length).also { value.copyInto(it, 0, 0, minOf(length, value.size)) }
            i = tagEnd + 1
        }
        return out
    }

    /** Every primitive data object in BER-TLV data, constructed templates opened. */
    private fun primitives(data: ByteArray): List<Tlv> =
        TlvUtil.parse(data).flatMap { if (TlvUtil.isConstructed(it.tag)) primitives(it.content!!) else listOf(it) }

    private fun tagEnd(data: ByteArray, start: Int): Int {
        var i = start
        if (data[i].toInt() and 0x1F == 0x1F) do i++ while (data[i].toInt() and 0x80 != 0)
        return i + 1
    }

    companion object {
        const val STATE_NO_CARD = 1
        const val STATE_SELECT = 2
        const val STATE_GPO = 3
        const val STATE_DONE = 4

        private val instance = VACThinClient()
        @JvmStatic fun getInstance(): VACThinClient = instance
    }
}
