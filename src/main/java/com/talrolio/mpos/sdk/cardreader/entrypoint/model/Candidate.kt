/*
 * Describes one application the reader may select, built either from application candidate data or
 * from a combination configuration plus an optional extended selection TLV. Its priority comes
 * from the first byte of the priority indicator, and CandidateComparator sorts on it.
 * buildSelection gives the name to select, with extended selection bytes appended when allowed.
 * Equality and hashing cover only the identifying and selection fields, so the support flags and
 * the data container read list never make two candidates differ.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData
import com.support.extensions.toHex
import com.support.extensions.toIntValue
import com.support.extensions.toJson2

open class Candidate(
    val adfName: String,
    val applicationIdentifier: String,
    val kernelId: String,
    val applicationPriorityIndicator: Tlv,
    val extendedSelectionSupportFlag: Boolean?,
    val extendedSelection: Tlv,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
) {
    /**
     * Fallback priority used when the indicator has no content or a value of zero or less.
     */
    private val defaultPriority = 15

    /** The name the application was selected by, which identifies it in the torn-transaction log. */
    val identifier: String get() = adfName

    /**
     * Computed once at construction, and it must stay declared after defaultPriority: property
     * initializers run in declaration order, so moving it above would read defaultPriority as 0.
     * For example, content starting with 0x03 gives 3, while null or empty content, or a leading
     * byte of 0, gives 15.
     */
    val priority: Int = run {
        val value = applicationPriorityIndicator.content?.firstOrNull()?.toIntValue()
        if (value != null && value > 0) value else defaultPriority
    }

    /**
     * Extended selection support is forced to false and its TLV carries no content, so
     * buildSelection returns adfName alone for these candidates.
     */
    constructor(data: ApplicationCandidateData) : this(
        adfName = data.adfName,
        applicationIdentifier = data.applicationIdentifier,
        kernelId = data.kernelId,
        applicationPriorityIndicator = Tlv(EmvTag.APPLICATION_PRIORITY_INDICATOR.tag(), data.applicationPriorityIndicator),
        extendedSelectionSupportFlag = false,
        extendedSelection = Tlv(EmvTag.EXTENDED_SELECTION.tag()),
        deferredAuthorizationSupported = data.deferredAuthorizationSupported,
        dataStorageSupported = data.dataStorageSupported,
        extendedLoggingSupported = data.extendedLoggingSupported,
        tearingRecoverySupported = data.tearingRecoverySupported,
        dataContainerReadList = data.dataContainerReadList
    )

    /**
     * The configuration's applicationIdentifier fills both adfName and applicationIdentifier, and
     * null becomes an empty string. The priority indicator has no content, so priority is always
     * 15, and a missing tlv becomes an empty extended selection.
     */
    constructor(
        tlv: Tlv?,
        configuration: CombinationConfiguration
    ) : this(
        adfName = configuration.applicationIdentifier ?: "",
        applicationIdentifier = configuration.applicationIdentifier ?: "",
        kernelId = configuration.kernelId ?: "",
        applicationPriorityIndicator = Tlv(EmvTag.APPLICATION_PRIORITY_INDICATOR.tag()),
        extendedSelectionSupportFlag = configuration.extendedSelectionSupportFlag,
        extendedSelection = tlv ?: Tlv(EmvTag.EXTENDED_SELECTION.tag()),
        deferredAuthorizationSupported = configuration.deferredAuthorizationSupported,
        dataStorageSupported = configuration.dataStorageSupported,
        extendedLoggingSupported = configuration.extendedLoggingSupported,
        tearingRecoverySupported = configuration.tearingRecoverySupported,
        dataContainerReadList = configuration.dataContainerReadList ?: emptyList()
    )

    /**
     * Appends only when the flag is exactly true, so null counts as false, and only when content
     * is present. For example, adfName "A000" with content 0x01 0x02 gives "A000" followed by
     * toHex of those two bytes.
     */
    fun buildSelection(): String {
        val result = StringBuilder(adfName)
        if (extendedSelectionSupportFlag == true && extendedSelection.content != null)
            result.append(extendedSelection.content?.toHex())
        return result.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so a subclass instance never equals a plain Candidate.
        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (adfName != other.adfName) return false
        if (applicationIdentifier != other.applicationIdentifier) return false
        if (kernelId != other.kernelId) return false
        if (applicationPriorityIndicator != other.applicationPriorityIndicator) return false
        if (extendedSelectionSupportFlag != other.extendedSelectionSupportFlag) return false
        if (extendedSelection != other.extendedSelection) return false

        return true
    }

    /**
     * Mixes the same six fields that equals compares; keep the two in step when fields change.
     */
    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + applicationIdentifier.hashCode()
        result = 31 * result + kernelId.hashCode()
        result = 31 * result + applicationPriorityIndicator.hashCode()
        result = 31 * result + (extendedSelectionSupportFlag?.hashCode() ?: 0)
        result = 31 * result + extendedSelection.hashCode()
        return result
    }

    override fun toString(): String {
        return this.toJson2()
    }
}
