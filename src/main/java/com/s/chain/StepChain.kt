package com.s.chain

import com.galvevik.processing.ProcessCallback
import com.gardatia.chain.StepCallback
import com.s.navigation.FlowNavigator

/**
 * The one chain runtime behind every chain, builder and pipeline of the kernel. It keeps its
 * handlers in the order added and hands each input to the next one: every [proceed] (or [next],
 * [done]) runs one handler, which decides whether the chain goes on. [finish] (or [stop], [skip],
 * [close]) ends it. As a flow's navigator it walks a transaction flow through its steps: [open]
 * runs the first step, and the flow asks for the [next] one until [isComplete].
 *
 * Every step family's interface is a [Handler], and every family's chain type is one of the views
 * this class implements, so steps of several families can share one chain.
 */
open class StepChain : Chain<Any?>, com.sdk.chain.Chain, com.solravia.chain.Chain, com.payment.chain.Chain,
    com.engine.pipeline.Chain<Any?>, com.pos.pipeline.Chain, com.gardatia.graph.Node, com.sdk.engine.StepContext,
    com.s.pipeline.Pipeline, com.s.scope.StepScope, StepCallback<Any?>, com.lorlatec.workflow.StepChain<Any?>,
    ProcessCallback, FlowNavigator<Any?> {

    private val handlers = mutableListOf<Handler>()
    private var position = 0
    private var finished = false

    /** Appends a handler; the family builders call this from their own add methods. */
    protected fun addHandler(handler: Any): StepChain {
        handlers += handler as? Handler
            ?: throw IllegalArgumentException("${handler.javaClass.name} is not a step of any kernel chain")
        return this
    }

    /** Appends a last handler that runs [block] with the input that reached the end of the chain. */
    protected fun addCompletion(block: (Any?) -> Unit): StepChain = addHandler(object : Handler {
        override fun handle(chain: Chain<*>?, input: Any?) = block(input)
    })

    override fun proceed(input: Any?) {
        if (finished) return
        if (position < handlers.size) {
            handlers[position++].handle(this, input)
        } else {
            finished = true
        }
    }

    override fun finish() {
        finished = true
        position = handlers.size
    }

    override fun open(flow: Any?) {
        position = 0
        finished = false
        proceed(flow)
    }

    override fun next(item: Any?) = proceed(item)

    override fun isComplete(): Boolean = finished || position >= handlers.size

    override fun close() = finish()

    override fun stop() = finish()

    override fun done(result: Any?) = proceed(result)

    override fun skip() = finish()
}
