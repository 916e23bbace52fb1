package com.talrolio.mpos.sdk.transaction.outcome

/** The cardholder verification the outcome asks for, with the value written to JSON. */
enum class CardholderVerificationMethod(val value: String) {
    NO_CVM("NO_CVM"),
    SIGNATURE("SIGNATURE"),
    ONLINE_PIN("ONLINE_PIN"),
    CONFIRMATION_CODE_VERIFIED("CONFIRMATION_CODE_VERIFIED"),
    N_A("N/A")
}
