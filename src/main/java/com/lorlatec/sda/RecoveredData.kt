package com.lorlatec.sda

/** Signed dynamic application data recovered with the ICC public key (EMV Book 2, table 17). */
typealias RecoveredData = com.gardatia.recovery.RecoveredData

/** The ICC dynamic data inside it: dynamic number, cryptogram information, cryptogram, transaction data hash. */
typealias RecoveredDetails = com.gardatia.recovery.DynamicDataRecord
