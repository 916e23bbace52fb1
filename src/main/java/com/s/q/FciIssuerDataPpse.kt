package com.s.q

import com.galvevik.core.Clearable

/**
 * Data object for the FCI Issuer Data of a PPSE response
 * Contains the directory entries
 */
data class FciIssuerDataPpse(var directoryEntries: List<DirectoryEntry>?) : Clearable {

	@Suppress("unused")
	private constructor() : this(null)

	override fun clear() {
		// Each entry is wiped before the list reference is dropped.
		directoryEntries?.forEach { it.clear() }
		directoryEntries = null
	}

}
