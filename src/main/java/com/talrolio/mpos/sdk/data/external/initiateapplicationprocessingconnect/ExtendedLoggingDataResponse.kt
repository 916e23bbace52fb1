package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The merchant's extended logging data for the card, or none. */
data class ExtendedLoggingDataResponse(val extendedLoggingData: Tlv?)
