package com.talrolio.mpos.sdk.transaction.outcome

/** The interface a TRY_ANOTHER_INTERFACE outcome points the cardholder to. */
enum class AlternateInterface {
    CONTACT_CHIP, MAG_STRIPE, CONTACT_CHIP_OR_MAG_STRIPE
}
