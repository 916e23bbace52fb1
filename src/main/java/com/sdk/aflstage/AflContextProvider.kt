package com.sdk.aflstage

import com.s.ed.TransactionFlow
import com.sdk.flow.ContextProvider
import com.sdk.records.AflContext
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/** The AFL checks' context: the AFL the card sent in its GET PROCESSING OPTIONS response, if any. */
class AflContextProvider : ContextProvider<AflContext> {
    override fun provide(flow: TransactionFlow<*>): AflContext =
        AflContext(flow.processingData().find(EmvTag.APPLICATION_FILE_LOCATOR_AFL.tag()))
}
