package com.solravia.readdata

import com.solravia.pipeline.ContextFactory
import com.solravia.pipeline.StepSession

/** Makes the GET PROCESSING OPTIONS data from the transaction's PDOL data. */
class ReadDataContextFactory : ContextFactory<ReadDataContext> {
    override fun create(session: StepSession<*>): ReadDataContext =
        ReadDataContext(session.processingData.Billing().toByteArray())
}
