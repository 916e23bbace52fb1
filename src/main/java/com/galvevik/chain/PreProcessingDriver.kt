package com.galvevik.chain

/** Makes the pre-processing data of the running transaction, under the name the pre-processing step uses. */
typealias PreProcessingDriver = com.sdk.combination.ProcessingDataFactory
