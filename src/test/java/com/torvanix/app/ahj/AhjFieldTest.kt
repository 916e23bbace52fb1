/*
 * Drives the AHJ field screens through the UI and checks the Room rows and backend calls they
 * produce. Complaints and exposures are saved as LOCAL_ONLY rows and not sent directly, and
 * starting an inspection from a complaint links the new draft to that complaint's id. An
 * investigation's evidence transfer stores the receiver's typed signature as a SHA-256 hex digest,
 * and the new case reaches the server through the outbox. Helpers such as fileComplaint,
 * transferEvidence and openHealth set up each screen, and the tests then assert on its state.
 */
package com.torvanix.app.ahj

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.InvestigationEvidenceEntity
import com.torvanix.app.data.local.entity.MedicationLogEntity
import com.torvanix.host.HostRunner
import java.security.MessageDigest
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Community connect, investigations with evidence custody, health and wellness, and analytics. */
@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AhjFieldTest : AhjTest() {

    /**
     * Fills the complaint form with the given name and phone and waits until the new complaint is
     * listed.
     */
    private fun fileComplaint(name: String, phone: String) {
        signInAsInspector()
        openFromMore("Community connect")
        type("Complainant name (optional)", name)
        type("Complainant phone (optional)", phone)
        type("Address", "14 Elm Street")
        type("Nature of complaint", "Exit chained shut")
        type("Urgency", "high")
        tap("File complaint")
        waitFor("Exit chained shut · Urgency: high")
    }

    @Test fun complaintIsFiledWithTheComplainantsDetailsAndStartsAComplaintInspection() {
        fileComplaint("Dana Doe", "555-0100")
        waitFor("From: Dana Doe · 555-0100")
        // first() takes the flow's current list, and single() requires exactly one complaint.
        val row = room { complaintDao().observeAll(21).first() }.single()
        assertEquals("14 Elm Street", row.address)
        assertEquals("received", row.status)
        assertEquals("LOCAL_ONLY", row.sync_status)
        // Filing saves the complaint only locally, with no direct call to the community endpoint.
        assertTrue(nothingSentTo("api/ahj/community"))

        tap("Start inspection")
        waitFor("Inspection AHJ-INS-7001")
        waitFor("Complaint · Complaint")
        val draft = onlyDraft()
        assertEquals("complaint", draft.trigger_type)
        // The draft inspection points back to the complaint by its local id.
        assertEquals(row.id, draft.complaint_reference)
        // The start request's body must carry the complaint inspection type.
        assertTrue(backend.calls.single { it.path == "api/ahj/mobile-inspection/start" }.body.contains("\"inspection_type\":\"complaint\""))
    }

    @Test fun aComplaintWithoutNameOrPhoneIsFiledAnonymously() {
        // A whitespace-only phone number counts as missing, just like the empty name.
        fileComplaint("", "  ")
        waitFor("From: Anonymous")
        val row = room { complaintDao().observeAll(21).first() }.single()
        assertNull(row.complainant_name)
        assertNull(row.complainant_phone)
    }

    /** Opens an investigation, gives it one piece of evidence and hands that on to the lab. */
    private fun transferEvidence(purpose: String): String {
        signInAsInspector()
        openFromMore("Investigations")
        type("Incident address", "12 Elm Street")
        tap("Open investigation")
        waitFor("12 Elm Street · Opened")
        // Listed with the department's investigations from the server.
        waitFor("INV-RFD-0298")
        // The list also holds the server's case, so the test picks the one with no server id,
        // which is the case opened here.
        val case = room { investigationDao().observeAll(21).first() }.single { it.server_id == null }
        room {
            // The evidence row is written directly to Room, marked SYNCED, so the transfer screen
            // has an item to hand on.
            investigationEvidenceDao().upsert(InvestigationEvidenceEntity("e-1", null, 21, case.id, "EV-001", "Melted outlet cover",
                "Inv. Park", LocalDate.now().toString(), "Locker 3", null, "SYNCED", 0L))
        }
        tap(case.case_number)
        waitFor("EV-001 · Melted outlet cover")
        type("Released by", "Inv. Park")
        type("Received by", "Lab tech Ruiz")
        // An empty purpose leaves the field untouched, and the next test expects null to be
        // stored.
        if (purpose.isNotEmpty()) type("Purpose (optional)", purpose)
        type("Receiver's signature (type full name)", "Maria Ruiz")
        tap("Record custody transfer")
        waitFor("Inv. Park → Lab tech Ruiz")
        return case.id
    }

    @Test fun investigationIsOpenedAndItsEvidenceHandedOnWithASignedTransfer() {
        val caseId = transferEvidence("Arc analysis")
        waitFor("Inv. Park → Lab tech Ruiz · Arc analysis")
        val case = room { investigationDao().findById(caseId) }!!
        assertTrue(case.case_number.startsWith("INV-"))
        assertEquals("12 Elm Street", case.address)
        // The opened case is posted through the outbox, eventually.
        eventually { sentThroughOutbox("POST", "api/ahj/investigations") }

        val transfer = room { evidenceCustodyLogDao().observeForEvidence("e-1").first() }.single()
        assertEquals("Inv. Park", transfer.from_person)
        assertEquals("Lab tech Ruiz", transfer.to_person)
        assertEquals("Arc analysis", transfer.purpose)
        // Each of the 32 digest bytes is written as two lowercase hex digits, giving 64 characters
        // to compare with the stored hash.
        val sha = MessageDigest.getInstance("SHA-256").digest("Maria Ruiz".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sha, transfer.signature_hash)
        // The custody transfer itself stays LOCAL_ONLY.
        assertEquals("LOCAL_ONLY", transfer.sync_status)
    }

    @Test fun aTransferWithoutAPurposeIsLoggedWithNone() {
        transferEvidence("")
        assertNull(room { evidenceCustodyLogDao().observeForEvidence("e-1").first() }.single().purpose)
    }

    private fun openHealth() {
        room {
            // One medication row is seeded before sign-in, so the screen shows a log count of 1.
            medicationLogDao().upsert(MedicationLogEntity("ml-1", 1, 21, "m-1", "2025-0042", "4 mg", "Medic Shaw", "FF Lind",
                System.currentTimeMillis(), "SYNCED", 0L))
        }
        signInAsInspector()
        openFromMore("Health & wellness")
        waitFor("Medication log (1)")
        // The member's exposure on file at the server.
        waitFor("My exposures (1)")
        waitFor("Diesel exhaust")
    }

    @Test fun exposureIsLoggedBesideTheMedicationLog() {
        openHealth()
        compose.onNodeWithText("Medic: Medic Shaw · Witness: FF Lind").assertExists()
        type("Hazard type", "Smoke")
        type("Duration (minutes)", "90")
        type("PPE worn (optional)", "SCBA")
        tap("Log exposure")

        waitFor("My exposures (2)")
        waitFor("90 min · PPE: SCBA · Decon: —")
        // The new local exposure is picked by its missing server id, which separates it from the
        // server's exposure.
        val row = room { exposureLogDao().observeForMember(21, 103).first() }.single { it.server_id == null }
        assertEquals("Smoke", row.hazard_type)
        // The incident date defaults to today.
        assertEquals(LocalDate.now().toString(), row.incident_date)
        assertEquals("LOCAL_ONLY", row.sync_status)
        // The exposure is not sent directly to the health endpoint.
        assertTrue(nothingSentTo("api/ahj/health"))
    }

    @Test fun aDurationThatIsNotANumberLogsNoExposure() {
        openHealth()
        type("Hazard type", "Smoke")
        // This duration cannot be read as a number.
        type("Duration (minutes)", "ninety")
        tap("Log exposure")
        compose.waitForIdle()
        // The count stays at 1, so no exposure was logged.
        compose.onNodeWithText("My exposures (1)").assertExists()
        // The invalid text stays in the field instead of being cleared.
        compose.onNodeWithText("ninety").assertExists()
        assertTrue(room { exposureLogDao().observeForMember(21, 103).first() }.none { it.server_id == null })
    }

    @Test fun analyticsShowsTheLastThreeMonthsFromTheServer() {
        signInAsInspector()
        openFromMore("Analytics")
        // Of the inspections started in the window two of three are complete; the older one is left out.
        waitFor("66.7%")
        compose.onNodeWithText("Residential").assertExists()
        compose.onNodeWithText("NFPA 101").assertExists()
        // hasText matches whole text by default, so "NFPA 101" does not count as a match, and any
        // match would mean the older item was shown.
        assertTrue(compose.onAllNodes(hasText("NFPA 10")).fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Submissions: 2 · Approved: 1").assertExists()
        compose.onNodeWithText("332.0").assertExists()
        // Opening the screen makes exactly one analytics call.
        assertEquals(1, backend.calls.count { it.path == "api/ahj/analytics" })
    }

    @Test fun chiefOfADepartmentTheServerHasNoRecordsForSeesNoAnalytics() {
        signInAsLakesideChief()
        waitFor("Pending Submissions")
        openFromMore("Analytics")
        // The test waits until the call has been made and the syncing indicator is gone before it
        // checks the empty state.
        eventually { backend.calls.any { it.path == "api/ahj/analytics" } && !shown("Syncing...") }
        compose.onNodeWithText("No analytics loaded yet.").assertExists()
    }
}
