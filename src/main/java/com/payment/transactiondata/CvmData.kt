package com.payment.transactiondata

import com.s.bf.TransactionHandler
import com.s.model.ByteInfo
import com.sdk.terminal.TerminalState

/**
 * The card's processing requirements as the CVM steps read them. Byte 2 holds the cardholder
 * verification requirements: b8 signature required, b7 fallback to signature allowed, b6
 * fallback to no CVM allowed, b5 consumer device CVM performed, b4 online PIN required.
 */
class CvmData(cpr: ByteArray?) : TerminalState(cpr), TransactionHandler {

    @JvmField
    val cvmStatusByte: ByteInfo = byteInfoList[1]

    fun isSignatureRequired(): Boolean = cvmStatusByte.isSet(ByteInfo.Bit.EIGHTH)

    fun isCvmFallbackToSignatureAllowed(): Boolean = cvmStatusByte.isSet(ByteInfo.Bit.SEVENTH)

    fun isCvmFallbackToNoCvmAllowed(): Boolean = cvmStatusByte.isSet(ByteInfo.Bit.SIXTH)

    override fun isOnlinePin(): Boolean = cvmStatusByte.isSet(ByteInfo.Bit.FOURTH)

    /** The card asks for a CVM: online PIN first, signature second. */
    override fun hasPrimaryCvmOption(): Boolean = isOnlinePin()

    override fun hasSecondaryCvmOption(): Boolean = isSignatureRequired()

    /** Whether a reader that cannot go online declines (or switches interface) rather than asking for authorisation. */
    fun Billing(): Boolean = controlFlags.isSet(ByteInfo.Bit.FIFTH)
}
