/*
 * Holds six nullable parts of a SELECT response's proprietary template. It compares and hashes
 * them with null as a distinct value, renders itself as JSON and clears whichever parts are
 * present.
 */
package com.s.q

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.core.Clearable
import com.galvevik.util.JsonFormatter

/**
 * Data object for the proprietary template of a SELECT response
 * Represents application`s properties
 */

class ProprietaryTemplateSelect(
		var cardApplication: CardApplication?,
		var fileLabel: Tlv?,
		var dfName: Tlv?,
		var languagePreference: Tlv?,
		var pdolData: Tlv?,
		var issuerData: FciIssuerDataSelect?) : Clearable {

	/**
	 * Builds an instance with all six parts null.
	 */
	@Suppress("unused")
	private constructor() : this(null, null, null, null, null, null)

	override fun hashCode(): Int {
		// A null part adds 0, so an instance with only pdolData set hashes to 31 times pdolData's
		// hash: pdolData gives h, and null issuerData then gives 31h.
		var result = cardApplication?.hashCode() ?: 0
		result = 31 * result + (fileLabel?.hashCode() ?: 0)
		result = 31 * result + (dfName?.hashCode() ?: 0)
		result = 31 * result + (languagePreference?.hashCode() ?: 0)
		result = 31 * result + (pdolData?.hashCode() ?: 0)
		result = 31 * result + (issuerData?.hashCode() ?: 0)
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ProprietaryTemplateSelect

		when {
			// Each comparison is null-aware, so two instances that both lack a part still match on
			// it.
			cardApplication != other.cardApplication -> return false
			fileLabel != other.fileLabel -> return false
			dfName != other.dfName -> return false
			languagePreference != other.languagePreference -> return false
			pdolData != other.pdolData -> return false
			issuerData != other.issuerData -> return false
		}

		return true
	}

	override fun toString(): String {
		return JsonFormatter.toJson2(this)
	}

	/**
	 * Parts are cleared in place but not set to null, unlike the PPSE templates, which drop their
	 * references.
	 */
	override fun clear() {
		cardApplication?.clear()
		fileLabel?.clear()
		dfName?.clear()
		languagePreference?.clear()
		pdolData?.clear()
		issuerData?.clear()
	}

}
