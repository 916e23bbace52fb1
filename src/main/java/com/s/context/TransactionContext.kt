package com.s.context

/** The transaction context a flow runs in, under the name the flow classes import. */
typealias TransactionContext = com.engine.transaction.TransactionContext
