package com.s.core

import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FixedContextFactory
import com.s.session.TransactionSession
import com.s.tags.TagStore
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * A kernel run on a transaction session: the kernel callback installs its steps, and [start] runs
 * them as a sub-flow of the session's flow, with this kernel as the sub-flow's data.
 */
class Kernel(private val session: TransactionSession) {

    private var steps: ChainBuilder<*> = ChainBuilder<Any>()

    fun setSteps(steps: ChainBuilder<*>) {
        this.steps = steps
    }

    /** What the kernel starts with: the data objects known when it was activated. */
    fun configuration(): Configuration = Configuration(session.processingData().getTlvs())

    /** The data objects the card's PDOL asks for, with the values GET PROCESSING OPTIONS sends for them. */
    var tags: TagStore = TagStore(emptyList())

    /** The merchant's data storage sent a PDOL update, which the session handler applies to [tags]. */
    @JvmField
    var updateRequested: Boolean = false

    /** The card's data storage directory as it came, which the PDOL update is checked against. */
    fun getResponse(): ByteArray? = session.processingData().dataStorageDirectory?.copyRaw()

    fun start() {
        (session as TransactionFlow<*>).startSubFlow(FixedContextFactory(this), steps)
    }

    class Configuration(@JvmField val emvParameters: List<Tlv>)
}
