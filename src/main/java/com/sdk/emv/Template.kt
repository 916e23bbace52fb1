package com.sdk.emv

/** A File Control Information template (tag 6F), under the name this package's callers use. */
typealias Template<T> = com.s.q.FciTemplate<T>

/** The proprietary template (tag A5) of the PPSE's File Control Information. */
typealias FciEntry = com.s.q.ProprietaryTemplateDataPpse
