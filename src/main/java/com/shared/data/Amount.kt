package com.shared.data

/** The kernel's amount type, under the name this package's callers import. */
typealias Amount = com.s.money.Money
