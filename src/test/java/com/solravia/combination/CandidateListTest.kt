/*
 * Builds an EntryPointTransaction from the allowed combinations, an amount of 10.0 and a card's
 * PPSE directory. It then runs the initial and extended steps and checks the candidate list left
 * in processingData.SaaS.Dashboard.
 */
package com.solravia.combination

import com.s.ed.DirectoryCard
import com.s.ed.DirectoryCard.Application
import com.s.ed.EntryPointTransaction
import com.s.ed.combination
import com.s.extended.ExtendedStep
import com.s.initial.InitialCheckStep
import org.junit.Assert.assertEquals
import org.junit.Test

/** EMV Entry Point combination selection: the candidate list built from the card's PPSE directory. */
class CandidateListTest {

    @Test fun candidatesAreListedByTheirPriorityIndicator() {
        val card = DirectoryCard(
            Application("A0000000031010", priority = "02"),
            Application("A0000000041010", priority = "01"),
            Application("A0000000032010")
        )
        // "A000000003" is shorter than the card's ADF names, yet both A0000000031010 and
        // A0000000032010 are listed, so a combination AID matches names that begin with it.
        val transaction = EntryPointTransaction(listOf(combination("A000000003", "03"), combination("A0000000041010", "02")), 10.0, card)

        transaction.run(InitialCheckStep(), ExtendedStep())

        // Priority 01 comes first, then 02, then the entry with no priority indicator.
        assertEquals(
            listOf("A0000000041010", "A0000000031010", "A0000000032010"),
            transaction.processingData.SaaS.Dashboard.map { it.adfName }
        )
    }

    @Test fun onlyEntriesOfAnAllowedCombinationWithItsKernelBecomeCandidates() {
        val card = DirectoryCard(
            Application("A0000000031010", kernel = "03"),
            Application("A0000000041010", kernel = "03"),
            Application("A0000000251010"),
            Application("A0000009991010")
        )
        val combinations = listOf(
            combination("A0000000031010", "03"),
            combination("A0000000041010", "02"),
            combination("A0000000251010", "04", transactionLimit = 5.0)
        )
        // Kept: 031010, whose kernel 03 matches its combination. Dropped: 041010 (card 03,
        // combination 02), 251010 (combination limit 5.0 under the amount 10.0) and 9991010 (no
        // combination).
        val transaction = EntryPointTransaction(combinations, 10.0, card)

        transaction.run(InitialCheckStep(), ExtendedStep())

        val candidates = transaction.processingData.SaaS.Dashboard
        assertEquals(listOf("A0000000031010"), candidates.map { it.adfName })
        assertEquals("03", candidates.single().kernelId)
        // Dropping entries records no outcome.
        assertEquals(emptyList<Any>(), transaction.outcomes)
    }
}
