package com.s.q

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.core.Clearable

/**
 * Data object for a directory entry of the PPSE FCI Issuer Data
 */
data class DirectoryEntry(
		@JvmField val adfName: Tlv,
		@JvmField val cardApplication: CardApplication,
		@JvmField val kernelIdentifier: Tlv,
		@JvmField val extendedSelection: Tlv,
		private val orderInData: Int) : Clearable {

	/**
	 * Only the Tlv fields and the card application are wiped; orderInData is left as is.
	 */
	override fun clear() {
		adfName.clear()
		cardApplication.clear()
		kernelIdentifier.clear()
		extendedSelection.clear()
	}

}
