package com.talrolio.mpos.sdk.data.external

/**
 * A candidate application as the merchant's side hands it back to the reader (for a resumed
 * transaction): its names, kernel and priority, and the optional features it supports.
 */
data class ApplicationCandidateData(
    val adfName: String,
    val applicationIdentifier: String,
    val kernelId: String,
    val applicationPriorityIndicator: ByteArray?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
)
