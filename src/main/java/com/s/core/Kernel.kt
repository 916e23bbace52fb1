package com.s.core

import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FixedContextFactory
import com.s.session.TransactionSession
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

    fun start() {
        (session as TransactionFlow<*>).startSubFlow(FixedContextFactory(this), steps)
    }

    class Configuration(@JvmField val emvParameters: List<Tlv>)
}
