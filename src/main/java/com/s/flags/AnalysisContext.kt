package com.s.flags

import com.s.model.ByteInfo
import com.s.model.ModeFlags
import com.sdk.flags.FlagSet

/**
 * The Terminal Verification Results (TVR, five bytes) as the kernel's steps read and set them.
 * Byte 1 holds the offline data authentication and exception file results, byte 2 the
 * application checks (versions, expiry, effective date, service allowed), byte 3 the cardholder
 * verification results.
 */
class AnalysisContext : Flags() {

    /** Byte 1: offline data authentication, ICC data missing, exception file, CDA. */
    @JvmField
    val firstByte: ByteInfo = primary

    /** Byte 2: application version, expiry, effective date, service not allowed. */
    @JvmField
    val secondByte: ByteInfo = secondary

    @JvmField
    val cardDataFlags: ByteInfo = primary

    @JvmField
    val applicationFlags: ByteInfo = secondary

    /** Byte 3: cardholder verification results. */
    @JvmField
    val outcomeFlags: ByteInfo = tertiary

    @JvmField
    val flags: FlagSet = FlagSet(tertiary)

    /** Byte 4: terminal risk management results. */
    @JvmField
    val modeFlags: ModeFlags = ModeFlags(quaternary)

    /** Sets or clears "offline data authentication was not performed" (byte 1, b8) while authentication is pending. */
    fun setActive(active: Boolean) = primary.set(ByteInfo.Bit.EIGHTH, active)

    /** Authentication ran: clears "offline data authentication was not performed". */
    fun markDone() = primary.set(ByteInfo.Bit.EIGHTH, false)

    /** Dynamic or combined data authentication failed (byte 1, b3). */
    fun markFailed() = primary.set(ByteInfo.Bit.THIRD, true)

    /** Static data authentication failed (byte 1, b7). */
    fun raise() = primary.set(ByteInfo.Bit.SEVENTH, true)

    fun isOfflineDataAuthenticationNotPerformed(): Boolean = primary.isSet(ByteInfo.Bit.EIGHTH)

    fun isCdaFailed(): Boolean = primary.isSet(ByteInfo.Bit.THIRD)

    fun isCardOnExceptionFile(): Boolean = primary.isSet(ByteInfo.Bit.FIFTH)

    /** Requested service not allowed for the card product (byte 2, b5). */
    fun setRestricted(restricted: Boolean) = secondary.set(ByteInfo.Bit.FIFTH, restricted)

    /** The five TVR bytes. */
    fun getValue(): ByteArray = toByteArray()
}
