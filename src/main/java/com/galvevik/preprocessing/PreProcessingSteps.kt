package com.galvevik.preprocessing

/*
 * The pre-processing steps (EMV Entry Point pre-processing), under the names the pre-processing
 * chain adds them by.
 */

/** Pairs each configured combination with indicators all reset to 0. */
typealias ResetStep = CombinationInitializer

/** Gives each combination its copy of the terminal transaction qualifiers, CVM and online cryptogram bits cleared. */
typealias SetupStep = QualifierInitializer

/** Amount at or over the reader contactless transaction limit: the combination is not allowed. */
typealias AmountLimitStep = TransactionLimitCheck

/** Amount over the reader contactless (or terminal) floor limit. */
typealias FloorLimitStep = FloorLimitCheck

/** Amount at or over the reader CVM required limit. */
typealias CvmLimitStep = CvmRequiredLimitCheck

/** Ends pre-processing with "try another interface" when no combination is allowed. */
typealias CompletionStep = CombinationAvailabilityCheck
