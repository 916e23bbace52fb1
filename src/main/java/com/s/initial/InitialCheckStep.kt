package com.s.initial

import com.galvevik.chain.PreProcessingStep
import com.s.ed.TransactionFlow
import com.s.flow.Step

/**
 * Start A of a transaction (EMV Entry Point pre-processing): checks the amount against each
 * combination's configured limits and keeps the result in the flow state; when no combination is
 * allowed the cardholder is asked for another interface.
 */
class InitialCheckStep : Step {
    override fun execute(flow: TransactionFlow<*>) = PreProcessingStep().execute(flow)
}
