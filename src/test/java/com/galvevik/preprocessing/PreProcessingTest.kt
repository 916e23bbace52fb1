/*
 * Runs the Entry Point pre-processing step over payment combinations that each carry their own
 * limits, then checks the per-combination indicators and the outcomes. Each test builds an
 * EntryPointTransaction from combinations and an amount, runs InitialCheckStep on it, and reads
 * the result back from the transaction's processing state.
 */
package com.galvevik.preprocessing

import com.s.ed.EntryPointTransaction
import com.s.ed.combination
import com.s.initial.InitialCheckStep
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** EMV Entry Point pre-processing: the amount against each combination's configured limits. */
class PreProcessingTest {

    @Test fun eachCombinationIsCheckedAgainstItsOwnLimits() {
        // The amount of 40.0 is under this combination's 100.0 transaction limit, above its 20.0
        // floor limit and equal to its 40.0 CVM limit. So the combination stays allowed, and both
        // the online and CVM indicators are expected to be set.
        val allowed = combination("A0000000031010", "03", transactionLimit = 100.0, floorLimit = 20.0, cvmLimit = 40.0)
        // Here the amount equals the transaction limit, and the assertions below expect the step
        // to treat that as over the limit.
        val atLimit = combination("A0000000041010", "02", transactionLimit = 40.0)
        val transaction = EntryPointTransaction(listOf(allowed, atLimit), 40.0)

        transaction.run(InitialCheckStep())

        val indicators = transaction.processingData.state.preProcessingResult!!.Dashboard.toMap()
        with(indicators.getValue(allowed)) {
            assertFalse(As())
            assertTrue(SDKs())
            assertTrue(Terminal())
            assertTrue(Connect()!!.isOnlineCryptogramRequired)
            assertTrue(Connect()!!.isCvmRequired)
        }
        // The online request shows only in the indicators, and the qualifiers configured on the
        // combination keep that bit clear.
        assertFalse(allowed.terminalTransactionQualifiers!!.isOnlineCryptogramRequired)
        with(indicators.getValue(atLimit)) {
            assertTrue(As())
            assertFalse(SDKs())
            assertFalse(Terminal())
        }
        // One combination still allowed is enough for the step to add no outcome.
        assertTrue(transaction.outcomes.isEmpty())
    }

    @Test fun noCombinationLeftAsksForAnotherInterface() {
        // The amount of 40.0 is over the only combination's 30.0 limit, so no combination is left
        // and the step's single outcome sends the card to another interface.
        val transaction = EntryPointTransaction(listOf(combination("A0000000031010", "03", transactionLimit = 30.0)), 40.0)

        transaction.run(InitialCheckStep())

        assertEquals(listOf(OutcomeType.TRY_ANOTHER_INTERFACE), transaction.outcomes.map { it.type })
    }
}
