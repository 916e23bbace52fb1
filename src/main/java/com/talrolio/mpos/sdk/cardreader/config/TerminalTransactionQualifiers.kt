/*
 * Exposes a multi-byte EMV qualifier field as flags grouped into reader capabilities, reader CVM
 * requirements and additional capabilities. Most flags are vals read once at construction, while
 * the online-cryptogram and CVM-required flags read and write the second byte on each access.
 * copy() rebuilds an instance from the bytes after such edits.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.model.ByteInfo
import com.sdk.emv.EMV
import com.sdk.util.decodeHex

class TerminalTransactionQualifiers(private val byteList: List<ByteInfo> = emptyList<ByteInfo>()) :
        EMV(byteList, 4) {

    /**
     * These indices are declared before the byte fields because Kotlin runs property initializers
     * in order.
     */
    private var byteInfoIndexReaderCapabilities = 0
    private val byteInfoIndexReaderCvmRequirements = 1
    private val byteInfoIndexReaderAdditionalCapabilities = 2

    private val readerCapabilities = byteInfoList[byteInfoIndexReaderCapabilities]
    private val readerCvmRequirements = byteInfoList[byteInfoIndexReaderCvmRequirements]
    private val readerAdditionalCapabilities = byteInfoList[byteInfoIndexReaderAdditionalCapabilities]

    // region reader capabilities
    val isMsModeSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.EIGHTH)

    val isEmvModeSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.SIXTH)

    val isEmvCcSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.FIFTH)

    val isReaderOfflineOnly: Boolean =
            readerCapabilities.get(ByteInfo.Bit.FOURTH)

    val isOnlinePinSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.THIRD)

    val isSignatureSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.SECOND)

    val isOdaForOnlineAuthorisationSupported: Boolean =
            readerCapabilities.get(ByteInfo.Bit.FIRST)
    // endregion

    // region reader cvm requirements
    var isOnlineCryptogramRequired: Boolean
        get() = readerCvmRequirements.get(ByteInfo.Bit.EIGHTH)
        set(required) {
            // Unlike the val flags, the getter re-reads the byte on each access, and the setter
            // passes the new value to that same ByteInfo.
            readerCvmRequirements.set(ByteInfo.Bit.EIGHTH, required)
        }

    var isCvmRequired: Boolean
        get() = readerCvmRequirements.get(ByteInfo.Bit.SEVENTH)
        set(required) {
            readerCvmRequirements.set(ByteInfo.Bit.SEVENTH, required)
        }

    /**
     * This is a snapshot taken at construction, so it does not follow set calls made on the CVM
     * requirements byte.
     */
    val isCCOfflinePinSupported: Boolean =
            readerCvmRequirements.get(ByteInfo.Bit.SIXTH)
    // endregion

    // region reader additional capabilities
    val isIssuerUpdateProcessingSupported: Boolean =
            readerAdditionalCapabilities.get(ByteInfo.Bit.EIGHTH)

    val isConsumerDeviceCvmSupported: Boolean =
            readerAdditionalCapabilities.get(ByteInfo.Bit.SEVENTH)
    // endregion

    constructor(byteArray: ByteArray) :
            this(byteArray.map { ByteInfo(it) })

    constructor(hexString: String) :
            this(hexString.decodeHex())

    /**
     * Builds a new instance from it.copy() of each byte in order; its val flags are re-read from
     * those bytes, so they pick up values changed through the setters.
     */
    fun copy(): TerminalTransactionQualifiers {
        return TerminalTransactionQualifiers(
                byteInfoList.map { it.copy() }
        )
    }
}
