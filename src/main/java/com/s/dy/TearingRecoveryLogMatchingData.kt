/*
 * Holds the AID, feature descriptor and version number that a stored recovery record is compared
 * against.
 */
package com.s.dy

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.support.emv.FeatureDescriptor

data class TearingRecoveryLogMatchingData(
    val candidateAid: String?,
    val cardFeatureDescriptor: FeatureDescriptor?,
    val cardVersionNumber: Tlv?
)
