/*
 * Pairs an application label Tlv with a priority Tlv, gives them value-based equality and hashing,
 * and lets both be cleared through Clearable.
 */
package com.s.q

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.galvevik.core.Clearable

/**
 * Data object for a card application's label and priority
 */
class CardApplication(val applicationLabel: Tlv, val applicationPriority: Tlv) : Clearable {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the exact same class, so a subclass instance never equals a CardApplication.
		if (javaClass != other?.javaClass) return false

		other as CardApplication

		if (applicationLabel != other.applicationLabel) return false
		if (applicationPriority != other.applicationPriority) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the same two fields that equals compares, so equal instances hash equally.
		var result = applicationLabel.hashCode()
		result = 31 * result + applicationPriority.hashCode()
		return result
	}

	override fun toString(): String {
		return "CardApplication(applicationLabel=$applicationLabel, applicationPriority=$applicationPriority)"
	}

	override fun clear() {
		// Clears the held Tlv objects in place, and both references stay set afterwards.
		applicationLabel.clear()
		applicationPriority.clear()
	}

}
