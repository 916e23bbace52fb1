package com.payment.steps

import com.payment.flow.FlowStep
import com.s.ed.TransactionFlow
import com.s.flow.ErrorCodes
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A check of one data object that the card must have sent: [lookup] finds it. Without a value
 * the application ends with a processing error. A found object goes to [onTlvFound]; with a
 * [range], its length must lie in it and it goes to [onTlvAccepted] (outside it, the application
 * ends). Both go on with the flow unless a step says otherwise.
 */
abstract class TlvCheckStep<T : Any>(private val range: IntRange? = null) : FlowStep {

    @Suppress("UNCHECKED_CAST")
    override fun execute(flow: TransactionFlow<*>) {
        val s = flow as TransactionFlow<T>
        val tlv = lookup(s)
        when {
            tlv.content == null -> s.terminate(ErrorCodes.INVALID_TLV, null, false)
            range == null -> onTlvFound(tlv, s)
            tlv.length in range -> onTlvAccepted(tlv, s)
            else -> s.terminate(ErrorCodes.INVALID_TLV, null, false)
        }
    }

    abstract fun lookup(s: TransactionFlow<T>): Tlv

    open fun onTlvFound(tlv: Tlv, s: TransactionFlow<T>) = s.proceed()

    open fun onTlvAccepted(tlv: Tlv, s: TransactionFlow<T>) = s.proceed()

    abstract fun describe(): String
}
