/*
 * Exposes a multi-byte EMV capability field as read-only Boolean flags: the first byte gives card
 * data input options, the second the cardholder verification methods and the third the security
 * features. Bytes arrive as ByteInfo objects, raw bytes or a hex string, and every flag is read
 * once when the object is built.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.s.model.ByteInfo
import com.sdk.emv.EMV
import com.sdk.util.decodeHex

class TerminalCapabilitiesQualifiers(byteList: List<ByteInfo> = emptyList<ByteInfo>()) :
        EMV(byteList, 3) {

    /**
     * Kotlin runs property initializers in declaration order, so these indices must be declared
     * before the byte fields that use them.
     */
    private var byteInfoIndexDataInputCapabilities = 0
    private val byteInfoIndexCvmCapabilities = 1
    private val byteInfoIndexSecurityCapability = 2

    /**
     * Each flag below is a val computed at construction, so it does not follow later changes to
     * these bytes.
     */
    private val cardDataInputCapabilities =
            byteInfoList[byteInfoIndexDataInputCapabilities]
    private val cvmCapabilities = byteInfoList[byteInfoIndexCvmCapabilities]
    private val securityCapability =
            byteInfoList[byteInfoIndexSecurityCapability]

    // region card data input capability
    val isManualKeyEntrySupported: Boolean =
            cardDataInputCapabilities.get(ByteInfo.Bit.EIGHTH)

    val isMsSupported: Boolean =
            cardDataInputCapabilities.get(ByteInfo.Bit.SEVENTH)

    val isIcWithContactSupported: Boolean =
            cardDataInputCapabilities.get(ByteInfo.Bit.SIXTH)
    // endregion

    // region cvm capability
    val isPlaintextPinForIccVerificationSupported: Boolean =
            cvmCapabilities.get(ByteInfo.Bit.EIGHTH)

    val isEncipheredPinForOnlineVerificationSupported: Boolean =
            cvmCapabilities.get(ByteInfo.Bit.SEVENTH)

    val isSignaturePaperSupported: Boolean =
            cvmCapabilities.get(ByteInfo.Bit.SIXTH)

    val isEncipheredPinForOfflineVerificationSupported: Boolean =
            cvmCapabilities.get(ByteInfo.Bit.FIFTH)

    val isNoCvmRequired: Boolean =
            cvmCapabilities.get(ByteInfo.Bit.FOURTH)
    // endregion

    // region security capability
    val isSDASupported: Boolean =
            securityCapability.get(ByteInfo.Bit.EIGHTH)

    val isDDASupported: Boolean =
            securityCapability.get(ByteInfo.Bit.SEVENTH)

    val isCardcaptureSupported: Boolean =
            securityCapability.get(ByteInfo.Bit.SIXTH)

    val isCDASupported: Boolean =
            securityCapability.get(ByteInfo.Bit.FOURTH)
    // endregion

    /** Whether the terminal has capabilities configured (any capability byte given). */
    fun isSupported(): Boolean = !isEmpty

    /**
     * Wraps each raw byte in a ByteInfo in order, so byte 0 becomes the card data input byte.
     */
    constructor(byteArray: ByteArray) :
            this(byteArray.map { ByteInfo(it) })

    /**
     * A six-digit hex string decodes to three bytes, which then go through the ByteArray
     * constructor.
     */
    constructor(hexString: String) :
            this(hexString.decodeHex())
}
