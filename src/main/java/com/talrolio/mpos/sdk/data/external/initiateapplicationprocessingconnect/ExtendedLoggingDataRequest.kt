package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** Asks the merchant's side for extended logging data, handing it the data objects the card has sent so far. */
class ExtendedLoggingDataRequest(processingData: ProcessingData) {
    val tlvs: List<Tlv> = processingData.getTlvs().map { it.copy() }
}
