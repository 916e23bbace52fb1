package com.lorlatec.core

/** The parsed content of a card response: it may hold card data, so it can be wiped. */
typealias ResponseContent = com.s.api.Clearable
