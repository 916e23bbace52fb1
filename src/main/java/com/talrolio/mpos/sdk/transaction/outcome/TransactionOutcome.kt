package com.talrolio.mpos.sdk.transaction.outcome

/** The outcome of a transaction: its type and its parameters. */
data class TransactionOutcome @JvmOverloads constructor(
    val type: OutcomeType,
    val params: OutcomeParameters = OutcomeParameters()
) {
    /** The Java form of the default-argument constructor: bit 1 of [mask] leaves the parameters out. */
    constructor(type: OutcomeType, params: OutcomeParameters?, mask: Int, marker: Any?) :
            this(type, if (mask and 2 != 0 || params == null) OutcomeParameters() else params)
}
