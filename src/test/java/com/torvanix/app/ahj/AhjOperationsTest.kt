package com.torvanix.app.ahj

import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.DepartmentAssetEntity
import com.torvanix.app.data.local.entity.MedicationInventoryEntity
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
        val case = room { enforcementCaseDao().observeAll(21).first() }.single()
        assertTrue(case.case_number.startsWith("ENF-"))
        assertEquals("open", case.status)
        eventually { sentThroughOutbox("POST", "api/ahj/enforcement") }

        type("Next stage", "citation")
        tap("Advance")
        waitFor("Stage: Citation")
        assertEquals("citation", room { enforcementCaseDao().findById(case.id) }!!.current_stage)
        assertEquals("citation", room { enforcementActionDao().observeForCase(case.id).first() }.single().action_type)
    }

    @Test fun aBuildingNumberThatIsNotANumberOpensTheCaseWithoutABuilding() {
        openCase("12O2")
        waitFor("Blocked exit · Building —")
        assertNull(room { enforcementCaseDao().observeAll(21).first() }.single().building_id)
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
        val row = room { ahjActivityLogDao().observeForDate(21, LocalDate.now().toString()).first() }.single()
        assertEquals("training", row.activity_type)
        assertEquals(45, row.duration_minutes)
        eventually { sentThroughOutbox("POST", "api/ahj/activities") }
    }

    @Test fun aDurationThatIsNotANumberLogsTheActivityWithoutOne() {
        logActivity("forty-five")
        waitFor("Duration: —")
        assertNull(room { ahjActivityLogDao().observeForDate(21, LocalDate.now().toString()).first() }.single().duration_minutes)
    }

    @Test fun trainingListsTheDepartmentsCourses() {
        room {
            trainingCourseDao().upsertAll(listOf(
                TrainingCourseEntity("c-1", 1, 21, "Hazmat Operations", "Annual refresher", "hazmat", 8.0, null, "annual", "SYNCED", 0L),
                TrainingCourseEntity("c-2", 2, 21, "Aerial Ladder Ops", null, "apparatus", 4.0, "Driver cert", null, "SYNCED", 0L),
                TrainingCourseEntity("c-3", 3, 11, "Sprinkler Fitting 101", null, "trade", 2.0, null, null, "SYNCED", 0L),
            ))
        }
        signInAsInspector()
        openFromMore("Training")
        waitFor("Hazmat Operations")
        compose.onNodeWithText("Hazmat · 8.0 CE hours").assertExists()
        compose.onNodeWithText("Aerial Ladder Ops").assertExists()
        assertTrue(!shown("Sprinkler Fitting 101"))
    }

    @Test fun trainingWithNoCoursesYetSaysSo() {
        signInAsInspector()
        openFromMore("Training")
        waitFor("No training courses")
    }

    private fun seedShifts() = room {
        shiftScheduleDao().upsert(ShiftScheduleEntity("sh-1", 1, 21, LocalDate.now().toString(), "24/48 B shift",
            """["Reyes","Okafor","Lind"]""", 4, "SYNCED", 0L))
        shiftScheduleDao().upsert(ShiftScheduleEntity("sh-2", 2, 21, LocalDate.now().plusDays(60).toString(), "24/48 C shift",
            """["Marsh"]""", 4, "SYNCED", 0L))
    }

    @Test fun onDutyCardOpensThisWeeksShifts() {
        seedShifts()
        signInAsInspector()
        tap("On Duty")
        waitFor("${LocalDate.now()} · 24/48 B shift")
        compose.onNodeWithText("Assigned: 3 · Minimum staffing: 4").assertExists()
    }

    @Test fun aShiftBeyondTheFourWeekWindowIsNotListed() {
        seedShifts()
        signInAsInspector()
        tab("Schedule")
        waitFor("24/48 B shift")
        assertTrue(!shown("24/48 C shift"))
    }

    @Test fun assetsListApparatusAndMedications() {
        room {
            departmentAssetDao().upsertAll(listOf(DepartmentAssetEntity("a-1", 1, 21, "engine", "E-1", "Pierce", "Enforcer", 2019,
                "4P1BAAGG", "Station 1", "in_service", "SYNCED", 0L)))
            medicationInventoryDao().upsertAll(listOf(MedicationInventoryEntity("m-1", 1, 21, "Morphine", "M-1", 4, "L-2231",
                "2026-01-31", true, "SYNCED", 0L)))
        }
        signInAsInspector()
        openFromMore("Assets")
        waitFor("E-1 · Engine")
        compose.onNodeWithText("2019 Pierce Enforcer").assertExists()
        compose.onNodeWithText("Morphine (controlled)").assertExists()
        compose.onNodeWithText("Unit M-1 · Qty 4").assertExists()
    }

    @Test fun assetsWithNoMedicationInventorySaySo() {
        room {
            departmentAssetDao().upsertAll(listOf(DepartmentAssetEntity("a-1", 1, 21, "engine", "E-1", "Pierce", "Enforcer", 2019,
                null, "Station 1", "in_service", "SYNCED", 0L)))
        }
        signInAsInspector()
        openFromMore("Assets")
        waitFor("E-1 · Engine")
        waitFor("No medications")
    }
}
