package com.gardatia.result

import com.s.card.CardData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * The data the authorisation checks run on (TlvTagFilter's sub-flow): the transaction's processing
 * data and the data objects of the GET PROCESSING OPTIONS response that the checks look at, as the
 * check steps read them ([CardData]).
 */
class TlvResult(processingData: ProcessingData, tlvs: List<Tlv>) : CardData(processingData, tlvs)
