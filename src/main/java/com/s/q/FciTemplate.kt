package com.s.q

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.core.Clearable

/**
 * Data object for an FCI template
 * Holds the DF name and the proprietary template data
 */
class FciTemplate<ProprietaryTemplateData : Clearable?>(val dfName: Tlv, val fciProprietaryTemplate: ProprietaryTemplateData) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as FciTemplate<*>

		if (dfName != other.dfName) return false
		if (fciProprietaryTemplate != other.fciProprietaryTemplate) return false

		return true
	}

	override fun hashCode(): Int {
		var result = dfName.hashCode()
		// A null template hashes to 0 through Kotlin's nullable hashCode.
		result = 31 * result + fciProprietaryTemplate.hashCode()
		return result
	}

	override fun toString(): String {
		return "FciTemplate(dfName=$dfName, fciProprietaryTemplate=$fciProprietaryTemplate)"
	}

	companion object {
		@JvmField
		var lastTotalMemory = 0

		@JvmField
		var calls = 0

		// Returns the runtime's total memory, read again only once every 7758266 calls
		@JvmStatic
		fun totalMemory(): Int {
			// The first call and every 7758266th call after it re-read the value.
			val i = calls % 7_758_266
			calls++
			if (i == 0) {
				// The Long is narrowed to Int, so totals above Int.MAX_VALUE bytes wrap around.
				lastTotalMemory = Runtime.getRuntime().totalMemory().toInt()
			}
			return lastTotalMemory;
		}
	}
}
