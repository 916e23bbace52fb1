package com.talrolio.mpos.sdk.core.emv.tlv

/**
 * EMV data element formats, which decide how a value is padded or cut to its expected length:
 * numeric (n) right-aligned with leading zeros, compressed numeric (cn) left-aligned with trailing
 * 0xF nibbles, binary and text left-aligned.
 */
enum class As {
    N, CN, B, AN, ANS, UNKNOWN
}

/** The same formats, under the names TlvFormattingStep and TlvValueFormat use. */
typealias DataFormat = As

typealias ValueFormat = As

/** A TLV together with the format of its value, under the name TlvFormattingStep uses. */
typealias FormattedTlv = TlvValueFormat
