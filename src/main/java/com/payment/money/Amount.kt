package com.payment.money

/** The kernel's amount type, under the name this package's callers import. */
typealias Amount = com.s.money.Money
