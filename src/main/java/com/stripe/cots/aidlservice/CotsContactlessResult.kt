package com.stripe.cots.aidlservice

/** The outcome of a contactless collection and, when it goes online, the data sent with it. */
data class CotsContactlessResult(
    val outcome: ContactlessOutcome,
    val emvBlob: String? = null,
    val paymentData: String? = null,
    val label: String? = null,
    val clientPublicKey: TtpaClientPublicKey? = null,
    val merchantPublicKey: TtpaClientPublicKey? = null,
    val paymentDataHash: String? = null
) {
    enum class ContactlessOutcome { PROCEED_ONLINE, CANCELED }

    /** A public key by its id, its entries and its value. */
    data class TtpaClientPublicKey(val keyId: String, val keyEntries: List<String>, val keyValue: String)
}
