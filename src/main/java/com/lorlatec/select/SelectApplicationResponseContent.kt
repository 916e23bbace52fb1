/*
 * Holds the optional file control information from a select-application response and offers tag
 * lookup and clearing over its TLVs. findByTag and clear walk the same tree, made of the outer DF
 * name and the proprietary template. The companion keeps a shared counter and a cached seed that
 * is refreshed from the clock.
 */
package com.lorlatec.select

import android.os.SystemClock
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.lorlatec.core.ResponseContent
import com.lorlatec.fci.FileControlInfo
import com.s.q.ProprietaryTemplateSelect

internal class SelectApplicationResponseContent(
    @JvmField val content: FileControlInfo<ProprietaryTemplateSelect>?
) : ResponseContent {

    override fun toString(): String {
        return "SelectApplicationResponseContent(content=" + content + ")"
    }

    /**
     * Returns the first field whose tag matches, checking the outer DF name before anything in the
     * template and issuer items last; the result is null when there is no content, or when there
     * is no template and the outer name does not match.
     */
    fun findByTag(tag: String): Tlv? {
        val messageValue = content ?: return null

        if (messageValue.dfName.tag == tag) return messageValue.dfName
        val parsedTemplate = messageValue.fciProprietaryTemplate ?: return null
        if (tag == parsedTemplate.dfName?.tag) return parsedTemplate.dfName
        if (tag == parsedTemplate.languagePreference?.tag) return parsedTemplate.languagePreference
        if (tag == parsedTemplate.fileLabel?.tag) return parsedTemplate.fileLabel
        if (tag == parsedTemplate.pdolData?.tag) return parsedTemplate.pdolData
        if (tag == parsedTemplate.cardApplication?.applicationLabel?.tag) return parsedTemplate.cardApplication?.applicationLabel
        if (tag == parsedTemplate.cardApplication?.applicationPriority?.tag) return parsedTemplate.cardApplication?.applicationPriority
        if (tag == parsedTemplate.issuerData?.header?.tag) return parsedTemplate.issuerData?.header
        if (tag == parsedTemplate.issuerData?.trailer?.tag) return parsedTemplate.issuerData?.trailer
        return parsedTemplate.issuerData?.items?.firstOrNull { it.tag == tag }
    }

    override fun clear() {
        val messageValue = content ?: return
        messageValue.dfName.clear()
        messageValue.fciProprietaryTemplate?.clear()
    }

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        var seed: Int = 0

        // Refreshes the cached value from the clock once every 7833590 calls
        @JvmStatic
        fun nextSeed(): Int {
            // The index is taken before the increment, so the very first call (counter 0, index 0)
            // reads the clock, the next read comes on call 7833591, and every call in between
            // returns the cached seed.
            val index = counter % 7833590
            counter++
            if (index != 0) return seed
            // elapsedRealtime counts milliseconds since boot, and toInt keeps only its low 32
            // bits.
            seed = SystemClock.elapsedRealtime().toInt()
            return seed
        }
    }
}
