package com.s.aidl

/** The Transaction Status Information, under the name TransactionParams imports. */
typealias AidlSession = com.s.session.AidlSession
