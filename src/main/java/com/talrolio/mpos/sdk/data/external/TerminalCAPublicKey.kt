package com.talrolio.mpos.sdk.data.external

/**
 * A certification authority public key the merchant's side supplies for offline data
 * authentication: the RID and key index it belongs to, its modulus and its exponent, both in hex.
 */
data class TerminalCAPublicKey(
    val rid: String,
    val index: String,
    val publicKeyModulus: String,
    val exponent: String
) {
    /** The exponent in hex, as the key recovery reads it. */
    val exponentInHex: String get() = exponent
}
