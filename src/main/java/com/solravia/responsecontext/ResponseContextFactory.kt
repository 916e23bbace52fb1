package com.solravia.responsecontext

import com.gardatia.response.TlvPayload
import com.solravia.apdu.Apdu
import com.solravia.pipeline.ContextFactory
import com.solravia.pipeline.StepSession

/** The response checks run on the data objects of the card's GET PROCESSING OPTIONS response (null when it sent none). */
class ResponseContextFactory(private val apdu: Apdu) : ContextFactory<TlvPayload?> {
    override fun create(session: StepSession<*>): TlvPayload? = apdu.getPayload()
}
