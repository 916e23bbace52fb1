package com.sdk.candidate

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.As
import com.s.q.DirectoryEntry
import com.s.dt.HexCodec
import com.sdk.util.JsonUtils

class ReaderCandidate(
    @JvmField val candidates: List<As>,
    val configuration: CombinationConfiguration,
    @JvmField val directoryEntry: DirectoryEntry
) {
    var selectionName: String? = null

    /** The combination the directory entry is checked against, as the candidate rules read it. */
    @JvmField
    val combination: CombinationConfiguration = configuration

    /** The requested kernel ID (hex) the kernel identifier check found for this entry. */
    @JvmField
    var kernelId: String? = null

    /** The entry's ADF name in hex: the AID of the card's application. */
    fun adfName(): String = HexCodec.toHexString(directoryEntry.adfName.content ?: ByteArray(0))

    fun cardAid(): String = adfName()

    /**
     * Entry Point matches a combination whose AID begins the ADF name too (partial name
     * selection), for every combination.
     */
    fun partialSelectionAllowed(): Boolean = true

    /**
     * Decodes the label content with HexCodec. A null label content gives an empty string.
     */
    val text: String
        get() = directoryEntry.cardApplication.applicationLabel.content?.let { HexCodec.toText(it) } ?: ""

    /**
     * Serializes the whole candidate through JsonUtils, including selectionName.
     */
    override fun toString(): String = JsonUtils.toJson2(this)

    /**
     * True only when the flag is exactly true. Null and false both give false.
     */
    val extendedSelectionSupported: Boolean
        get() = configuration.extendedSelectionSupportFlag == true

    /**
     * selectionName is left out of equality and the hash, so setting it never changes either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReaderCandidate) return false

        if (candidates != other.candidates) return false
        if (configuration != other.configuration) return false
        if (directoryEntry != other.directoryEntry) return false

        return true
    }

    override fun hashCode(): Int {
        var result = candidates.hashCode()
        result = 31 * result + configuration.hashCode()
        result = 31 * result + directoryEntry.hashCode()
        return result
    }
}
