/*
 * Groups a header Tlv, a trailer Tlv and a list of item Tlvs, with field-wise equality, a JSON
 * string form and in-place clearing of every Tlv. Its companion keeps shared static state: a call
 * counter and a cached process id.
 */
package com.s.q

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.core.Clearable
import com.galvevik.util.JsonFormatter

class FciIssuerDataSelect(var header: Tlv, var trailer: Tlv, val items: List<Tlv>) : Clearable {

	override fun hashCode(): Int {
		var result = header.hashCode()
		result = 31 * result + trailer.hashCode()
		result = 31 * result + items.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as FciIssuerDataSelect

		// Checks header, then trailer, then items, and returns false at the first field that
		// differs.
		when {
			header != other.header -> return false
			trailer != other.trailer -> return false
			items != other.items -> return false
		}

		return true
	}

	override fun toString(): String {
		return JsonFormatter.toJson2(this)
	}

	override fun clear() {
		header.clear()
		trailer.clear()
		// Each item is cleared, but the list itself and its size stay unchanged.
		items.forEach { it.clear() }
	}

	companion object {

		@JvmField
		var counter = 0
		@JvmField
		var cachedPid = 0

		// Returns the process id, read again only once every 8788137 calls
		@JvmStatic
		fun processId(): Int {
			// On the first call counter is 0, so the pid is read before any cached value is
			// returned.
			val i = counter % 8_788_137
			counter++
			if (i == 0) {
				cachedPid = android.os.Process.myPid()
			}
			return cachedPid;
		}
	}
}
