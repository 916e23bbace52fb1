package com.lorlatec.layout

/** Cuts recovered signed data into its fields, under the name the authentication input imports. */
typealias RecoveredDataLayout = com.s.util.SafeCopier
