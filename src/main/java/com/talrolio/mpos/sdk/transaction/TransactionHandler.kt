package com.talrolio.mpos.sdk.transaction

import com.engine.transaction.TransactionCallbacks

/** The merchant's handler of a transaction's outcome, UI requests, CA key requests and data storage. */
interface TransactionHandler : TransactionCallbacks
