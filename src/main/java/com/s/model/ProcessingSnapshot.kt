/*
 * Reads several views of a ProcessingData once, at construction. Equality and hashing use only the
 * wrapped ProcessingData, so snapshots of the same data taken at different times compare equal.
 */
package com.s.model

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData
import com.s.util.describe

class ProcessingSnapshot constructor(private val processingData: ProcessingData){
    @JvmField
    val entries = processingData.entries()
    private val qualifiers = processingData.terminalQualifiers()
    @JvmField
    val analysisContext = processingData.analysisContext()
    @JvmField
    val aidlSession = processingData.aidlSession()
    private val msModeSupported = qualifiers.isMsModeSupported
    /**
     * False when the tag is not found or its content is null.
     */
    private val hasVersionNumber = processingData.findTlv(EmvTag.CONTACTLESS_PAYMENT_APPLICATION_VERSION_NUMBER.tag())?.content != null

    override fun toString() = describe(this)

    override fun hashCode() = processingData.hashCode()

    override fun equals(other: Any?) =
       this === other || (other is ProcessingSnapshot && this.processingData == other.processingData)
}
