package com.s.q

import com.galvevik.core.Clearable

/**
 * Data object for the proprietary template data of a PPSE response
 * Contains the FCI Issuer Data
 */
data class ProprietaryTemplateDataPpse(var fciIssuerData: FciIssuerDataPpse?) : Clearable {

	@Suppress("unused")
	private constructor() : this(null)

	override fun clear() {
		// The issuer data is cleared and then dropped, so a second call does nothing.
		fciIssuerData?.clear()
		fciIssuerData = null
	}

}
