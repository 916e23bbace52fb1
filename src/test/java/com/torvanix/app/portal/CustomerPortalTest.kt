/*
 * Drives the customer portal as a signed-in building owner against the test backend. Writes from
 * the portal go through SyncManager's queue, which runs under the WorkManager test driver.
 * signInOwner installs that driver. drainSyncQueue waits for the expected number of unique-work
 * entries, marks their constraints met and waits for each to finish, so backend calls are asserted
 * only after draining. The other tests check the dashboard, property, invoice, contractor and
 * report screens, the confidential and restricted disclosure tags, and the FLAG_SECURE window
 * flag.
 */
package com.torvanix.app.portal

import android.view.WindowManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.torvanix.app.TorvanixApp
import com.torvanix.app.data.sync.SyncManager
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CustomerPortalTest : BackendTest() {

    /**
     * A getter, so the cast runs on each use, once the compose rule's activity exists, rather than
     * when the test object is built.
     */
    private val app get() = compose.activity.application as TorvanixApp

    /** Signs the building owner in; the sync queue's drains wait until [drainSyncQueue] lets them run. */
    private fun signInOwner() {
        // Installed before sign-in so that every drain enqueued from then on lands in the test
        // WorkManager.
        useTestWorkManager()
        signIn("owner@building.test", "property1")
        waitFor("Unpaid invoices")
    }

    /**
     * drains is how many unique-work entries must exist before release; two accept clicks, for
     * example, need 2.
     */
    private fun drainSyncQueue(drains: Int) {
        val work = WorkManager.getInstance(app)
        // The queued write reaches Room from a coroutine that resumes on the main looper.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); work.getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get().size >= drains }
        // Marks constraints met on every entry, whatever its state, so each queued drain can run.
        work.getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get().forEach {
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id)
        }
        // Finished means succeeded, failed or cancelled, so this wait ends even when a drain
        // fails.
        compose.waitUntil(10_000) { work.getWorkInfosForUniqueWork(SyncManager.WORK_NAME).get().all { it.state.isFinished } }
    }

    /**
     * Waits for each label before clicking it, so a chain such as More then Contractors follows
     * the navigation step by step.
     */
    private fun open(vararg labels: String) = labels.forEach {
        waitFor(it)
        compose.onNodeWithText(it).performClick()
    }

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test fun ownerLandsOnThePortfolioDashboardWithTheBar() {
        signInOwner()
        waitFor("81%")
        listOf("Home", "Properties", "Invoices", "Documents", "More").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Critical").assertExists()
        assertTrue(backend.calls.any { it.method == "GET" && it.path == "api/portal/dashboard" })
    }

    @Test fun propertyOpensItsBuildingWithTheContractors() {
        signInOwner()
        open("Properties", "Harbor Plaza Annex")
        waitFor("2026-08-14")
        waitFor("Riverton Sprinkler Co.")
    }

    /** The unpaid balance and the owner's invoices, on a screen protected as confidential. */
    @Test fun invoicesShowTheUnpaidBalanceAndTheOwnersInvoices() {
        signInOwner()
        open("Invoices")
        // Waits until no "Compliance" text is left, so the checks below run on the invoice screen.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Compliance")).fetchSemanticsNodes().isEmpty() }
        waitFor("$1,480.50")
        waitFor("INV-1003")
        compose.onNodeWithText("Total $600.00 · Balance $230.50").assertExists()
        compose.onNodeWithTag("disclosure-level:confidential").assertExists()
    }

    @Test fun contractorDirectoryListsTheServersContractors() {
        signInOwner()
        open("More", "Contractors")
        waitFor("License FA-20931")
        assertTrue(backend.calls.any { it.path == "api/portal/contractors" })
    }

    @Test fun reportsListTheBuildingsInspections() {
        signInOwner()
        open("More", "Reports")
        waitFor("Harbor Plaza Annex · sprinkler")
        waitFor("2026-08-14 · Riverton Sprinkler Co.")
    }

    @Test fun acceptingAProposalAtATierReachesTheServer() {
        signInOwner()
        open("More", "Deficiencies")
        waitFor("Tier for proposal #7001")
        // Typing "better" sets the tier that the PUT body must carry.
        compose.onNodeWithText("Tier for proposal #7001").performTextInput("better")
        open("Accept proposal #7001")
        drainSyncQueue(1)
        val put = backend.calls.single { it.method == "PUT" && it.path == "api/portal/deficiencies/9001/accept-proposal" }
        assertEquals("{\"tier\":\"better\"}", put.body)
        // Refresh reloads the list so that the accepted status can show.
        compose.onNodeWithText("Refresh").performClick()
        waitFor("Proposal Accepted")
    }

    @Test fun acceptingTheSameProposalTwiceShowsASyncConflict() {
        signInOwner()
        open("More", "Deficiencies", "Accept proposal #7002")
        // Clicks the same proposal a second time; with two drains released, the second accept
        // shows up as a sync conflict for deficiency 9003.
        compose.onNodeWithText("Accept proposal #7002").performClick()
        drainSyncQueue(2)
        back()
        open("Sync conflicts")
        waitFor("deficiency accept #9003")
    }

    /** Filed under a building; once a document is listed the screen is restricted, so the window is FLAG_SECURE. */
    @Test fun uploadedDocumentIsListedAndSent() {
        signInOwner()
        open("Documents")
        compose.onNodeWithText("Document name").performTextInput("Sprinkler certificate")
        compose.onNodeWithText("Document type").performTextInput("certificate")
        compose.onNodeWithText("Sharing level").performTextInput("contractors")
        open("Harbor Plaza Annex", "Upload")
        waitFor("certificate · contractors")
        compose.onNodeWithTag("disclosure-level:restricted").assertExists()
        // Checks the window flag itself, not only the disclosure tag.
        assertTrue(compose.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        drainSyncQueue(1)
        val post = backend.calls.single { it.method == "POST" && it.path == "api/portal/documents" }
        // building_id 502 comes from choosing Harbor Plaza Annex before Upload.
        assertTrue(post.body.contains("\"document_name\":\"Sprinkler certificate\"") && post.body.contains("\"building_id\":502"))
    }
}
