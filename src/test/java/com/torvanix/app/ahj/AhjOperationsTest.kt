/*
 * Drives the department-operations screens for a signed-in inspector: enforcement cases, the
 * activity log, training, the shift schedule and assets. Each test seeds Room rows where it needs
 * them and works the screen through the inherited tap, type and tab helpers. It then checks what
 * the screen shows, the stored rows and the outbox. Rows made on the device are told apart from
 * rows pulled from the server by a null server_id.
 */
package com.torvanix.app.ahj

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import com.torvanix.app.data.local.entity.ShiftScheduleEntity
import com.torvanix.app.data.local.entity.TrainingCourseEntity
import com.torvanix.host.HostRunner
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

/** Enforcement, activity log, training, shift schedule and assets. */
@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AhjOperationsTest : AhjTest() {

    /**
     * Files a Blocked exit case with [building] passed as typed text, so callers can give a
     * malformed building number.
     */
    private fun openCase(building: String) {
        signInAsInspector()
        openFromMore("Enforcement")
        type("Building #", building)
        type("Violation type", "Blocked exit")
        tap("Open case")
    }

    @Test fun enforcementCaseIsOpenedAndMovedToItsNextStage() {
        openCase("1202")
        waitFor("Blocked exit · Building #1202")
        waitFor("Stage: Warning Letter")
        // Listed with the department's cases from the server; the new one, opened today, first.
        waitFor("ENF-RFD-041")
        // Picks the one case opened here from tenant 21's cases by its null server_id; single
        // fails if there are none or several.
        val case = room { enforcementCaseDao().observeAll(21).first() }.single { it.server_id == null }
        assertTrue(case.case_number.startsWith("ENF-"))
        assertEquals("open", case.status)
        // eventually keeps retrying, because the POST may still sit in the queue or may already
        // have been sent by the sync worker.
        eventually { sentThroughOutbox("POST", "api/ahj/enforcement") }

        // Index 0 is the new case, which is listed first; the stage is typed as its raw value.
        compose.onAllNodesWithText("Next stage")[0].performTextInput("citation")
        compose.onAllNodes(hasText("Advance") and hasClickAction())[0].performClick()
        waitFor("Stage: Citation")
        assertEquals("citation", room { enforcementCaseDao().findById(case.id) }!!.current_stage)
        // Exactly one action of the new type must be recorded for the case.
        assertEquals("citation", room { enforcementActionDao().observeForCase(case.id).first() }.single().action_type)

        // The server's ENF-RFD-041 (listed last, the oldest) moved here keeps its stage when Enforcement is reopened and
        // the list is pulled again; ENF-RFD-042 comes after it in the server's list, so its new copy marks the pull done.
        compose.onAllNodesWithText("Next stage")[2].performScrollTo().performTextInput("court_referral")
        // performScrollTo is needed because the server's case sits lower in the list.
        compose.onAllNodes(hasText("Advance") and hasClickAction())[2].performScrollTo().performClick()
        eventually { room { enforcementCaseDao().findById("srv-41") }?.current_stage == "court_referral" }
        // Taken before the list is pulled again; a later value after reopening shows that the pull
        // has written its copy.
        val pulled = room { enforcementCaseDao().findById("srv-42") }!!.local_updated_at
        back()
        openFromMore("Enforcement")
        eventually { room { enforcementCaseDao().findById("srv-42") }!!.local_updated_at > pulled }
        // Checked only after the pull has finished, so a pull that overwrote the local stage would
        // fail here.
        assertEquals("court_referral", room { enforcementCaseDao().findById("srv-41") }!!.current_stage)
    }

    @Test fun aBuildingNumberThatIsNotANumberOpensTheCaseWithoutABuilding() {
        // The letter O makes 12O2 unparsable. The case still opens, with a null building_id that
        // is shown as a dash.
        openCase("12O2")
        waitFor("Blocked exit · Building —")
        assertNull(room { enforcementCaseDao().observeAll(21).first() }.single { it.server_id == null }.building_id)
    }

    private fun logActivity(minutes: String) {
        signInAsInspector()
        openFromMore("Activity log")
        type("Activity type", "training")
        type("Description", "Ladder drill at Station 2")
        type("Duration (minutes)", minutes)
        tap("Log activity")
        waitFor("Ladder drill at Station 2")
    }

    @Test fun activityIsLoggedForTodaysShift() {
        logActivity("45")
        waitFor("Duration: 45 min")
        waitFor("B shift on duty: apparatus and SCBA checks")
        // Reading by today's ISO date also checks that the activity was stored under today.
        val row = room { ahjActivityLogDao().observeForDate(21, LocalDate.now().toString()).first() }.single { it.server_id == null }
        assertEquals("training", row.activity_type)
        assertEquals(45, row.duration_minutes)
        eventually { sentThroughOutbox("POST", "api/ahj/activities") }
    }

    @Test fun aDurationThatIsNotANumberLogsTheActivityWithoutOne() {
        // forty-five does not parse, so the activity is logged with a null duration.
        logActivity("forty-five")
        waitFor("Duration: —")
        assertNull(room { ahjActivityLogDao().observeForDate(21, LocalDate.now().toString()).first() }.single { it.server_id == null }.duration_minutes)
    }

    /** The department's courses come from the server; another tenant's course on the device is not listed. */
    @Test fun trainingListsTheDepartmentsCourses() {
        // Seeded as SYNCED, so the list can leave it out only because of its tenant, not its sync
        // state.
        room { trainingCourseDao().upsertAll(listOf(TrainingCourseEntity("c-3", 3, 11, "Sprinkler Fitting 101", null, "trade", 2.0, null, null, "SYNCED", 0L))) }
        signInAsInspector()
        openFromMore("Training")
        waitFor("Hazmat Operations")
        compose.onNodeWithText("Hazmat · 8.0 CE hours").assertExists()
        compose.onNodeWithText("Aerial Ladder Ops").assertExists()
        // shown does not wait. Waiting first for the server's courses is what makes this absence
        // check meaningful.
        assertTrue(!shown("Sprinkler Fitting 101"))
    }

    /** The server's schedule: the on-duty crew works every third day. */
    @Test fun onDutyCardOpensThisWeeksShifts() {
        signInAsInspector()
        tap("On Duty")
        // Today and today plus three are on-duty days, so tomorrow must have no line.
        waitFor("${LocalDate.now()} · 24/48 · B shift")
        waitFor("${LocalDate.now().plusDays(3)} · 24/48 · B shift")
        // The trailing " ·" limits the match to a shift line that starts with tomorrow's date.
        assertTrue(!shown("${LocalDate.now().plusDays(1)} ·"))
        waitFor("Assigned: 3 · Minimum staffing: 4")
    }

    @Test fun aShiftBeyondTheFourWeekWindowIsNotListed() {
        room {
            // Sixty days ahead lies past the four-week window, even though the row is stored
            // locally.
            shiftScheduleDao().upsert(ShiftScheduleEntity("sh-2", 2, 21, LocalDate.now().plusDays(60).toString(), "24/48 C shift",
                """["Marsh"]""", 4, "SYNCED", 0L))
        }
        signInAsInspector()
        tab("Schedule")
        // Waiting for the B shift first ensures the list has loaded before the absence check.
        waitFor("24/48 · B shift")
        assertTrue(!shown("24/48 C shift"))
    }

    @Test fun assetsListApparatusAndMedications() {
        signInAsInspector()
        openFromMore("Assets")
        waitFor("E-1 · Engine")
        compose.onNodeWithText("2019 Pierce Enforcer").assertExists()
        waitFor("Morphine (controlled)")
        waitFor("Unit M-1 · Qty 4")
    }

    /** The server refuses the lists of a department it holds no records for: the device keeps what it has. */
    @Test fun assetsTheServerRefusesLeaveTheLocalOnesAndNoMedications() {
        room {
            departmentAssetDao().upsertAll(listOf(DepartmentAssetEntity("a-1", 1, 22, "engine", "E-7", "Pierce", "Enforcer", 2019,
                null, "Station 7", "in_service", "SYNCED", 0L)))
        }
        signInAsLakesideChief()
        waitFor("Pending Submissions")
        openFromMore("Assets")
        // Waits until the medications request has been made, so the checks below see the state
        // after its refusal.
        eventually { backend.calls.any { it.path == "api/ahj/assets/medications" } }
        waitFor("E-7 · Engine")
        // The locally seeded engine survives the refused pull. Medications have nothing stored, so
        // their list is empty.
        waitFor("No medications")
    }
}
