package com.s.bf

import com.s.params.CvmOptions

/** The card's cardholder verification requirements, as the CVM steps read them. */
interface TransactionHandler : CvmOptions {
    /** The card asks for online PIN. */
    fun isOnlinePin(): Boolean
}
