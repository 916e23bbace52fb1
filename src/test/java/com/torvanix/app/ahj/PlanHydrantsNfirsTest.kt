/*
 * Covers the pre-incident plan editor, hydrant flow tests and NFIRS reports. Plan edits and flow
 * tests are expected to stay on the device: their rows stay LOCAL_ONLY, and nothingSentTo confirms
 * that no write to their endpoints was queued or sent. The NFIRS tests seed one local report,
 * which is listed next to the server's RFD-0298. They then check the validation messages, the
 * saved report's modules JSON and the caret-separated transaction file the export builds.
 */
package com.torvanix.app.ahj

import androidx.compose.ui.test.onNodeWithText
import com.google.gson.Gson
import com.torvanix.app.data.local.entity.NfirsReportEntity
import com.torvanix.host.HostRunner
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlanHydrantsNfirsTest : AhjTest() {

    /**
     * Seeds building 1201 with [planJson], which may be unparsable, and reaches the plan through
     * the Buildings tab and the building's detail.
     */
    private fun openPrePlanOfCivicCenter(planJson: String) {
        room {
            ahjBuildingDetailDao().upsertAll(listOf(building(1201, "assembly", "compliant", "City of Riverton")))
            preIncidentPlanDao().upsert(plan(1201, planJson))
        }
        signInAsInspector()
        tab("Buildings")
        tap("Building #1201 · assembly")
        tap("View pre-plan")
        waitFor("Pre-Incident Plan")
    }

    /**
     * Gson throws on malformed JSON, so callers that may still read the unreadable seed wrap this
     * call in runCatching.
     */
    private fun storedPlan(): Map<*, *> = Gson().fromJson(room { preIncidentPlanDao().findForBuilding(21, 1201) }!!.plan_data_json, Map::class.java)

    @Test fun prePlanEditIsSavedAsALocalDraft() {
        openPrePlanOfCivicCenter("""{"knox_box":"North entrance","stories":3}""")
        waitFor("North entrance")
        type("Gas shutoff", "Meter room B1")
        tap("Save")

        eventually { storedPlan()["gas_shutoff"] == "Meter room B1" }
        // The edit is merged into the stored plan: knox_box from the seed survives the save of
        // gas_shutoff.
        assertEquals("North entrance", storedPlan()["knox_box"])
        assertEquals("LOCAL_ONLY", room { preIncidentPlanDao().findForBuilding(21, 1201) }!!.sync_status)
        assertTrue(nothingSentTo("api/ahj/buildings"))
    }

    @Test fun anUnreadableStoredPlanOpensEmptyAndIsReplacedOnSave() {
        openPrePlanOfCivicCenter("{knox_box: North")
        type("Knox box", "South lobby")
        tap("Save")
        // Until the save lands, the stored text is still the unreadable seed. runCatching turns
        // that parse failure into false so eventually keeps polling.
        eventually { runCatching { storedPlan()["knox_box"] == "South lobby" }.getOrDefault(false) }
    }

    /** H-101 is one of the hydrants the server lists for the district. */
    private fun openHydrant101() {
        signInAsInspector()
        openFromMore("Hydrants")
        tap("H-101")
        waitFor("Main St & 3rd")
    }

    @Test fun hydrantFlowTestIsRecordedAndListedInItsHistory() {
        openHydrant101()
        type("Static pressure (psi)", "80")
        type("Residual pressure (psi)", "60")
        type("Flow rate (GPM)", "1200")
        type("Tester (optional)", "Eng. Cruz")
        type("Notes (optional)", "Cap stiff, lubricated")
        tap("Record flow test")

        waitFor("Test history (1)")
        // Readings are shown as doubles: 1200 GPM and 80/60 psi read 1200.0 and 80.0/60.0.
        compose.onNodeWithText("1200.0 GPM · 80.0/60.0 psi").assertExists()
        compose.onNodeWithText("Eng. Cruz · Cap stiff, lubricated").assertExists()
        // The flow tests of H-101 are stored under the hydrant id srv-301.
        val test = room { hydrantFlowTestDao().observeForHydrant("srv-301").first() }.single()
        assertEquals(60.0, test.residual_pressure_psi, 0.0)
        assertEquals("Eng. Cruz", test.tester_name)
        assertEquals("Cap stiff, lubricated", test.notes)
        assertEquals("LOCAL_ONLY", test.sync_status)
        assertTrue(nothingSentTo("api/ahj/hydrants"))
    }

    @Test fun aReadingThatIsNotANumberRecordsNothingAndKeepsTheText() {
        openHydrant101()
        // Only the static pressure fails to parse, yet one bad reading blocks the whole record,
        // and the field keeps the typed text.
        type("Static pressure (psi)", "eighty")
        type("Residual pressure (psi)", "60")
        type("Flow rate (GPM)", "1200")
        tap("Record flow test")

        compose.waitForIdle()
        compose.onNodeWithText("Test history (0)").assertExists()
        compose.onNodeWithText("eighty").assertExists()
        assertTrue(room { hydrantFlowTestDao().observeForHydrant("srv-301").first() }.isEmpty())
    }

    /** One report saved on this device, one the server lists (RFD-0298). */
    private fun openNfirsWithOneSavedReport() {
        room {
            // A valid local draft dated 2025-05-01 with type 111 and empty modules; it lists
            // beside RFD-0298, which makes two reports.
            nfirsReportDao().upsert(NfirsReportEntity("n-1", null, 21, null, "2025-0007", "2025-05-01", "111", "{}",
                "valid", "draft", "LOCAL_ONLY", 0L))
        }
        signInAsInspector()
        openFromMore("NFIRS reports")
        waitFor("Reports (2)")
        waitFor("RFD-0298")
    }

    @Test fun nfirsReportIsCheckedThenSavedWithItsAlarmTimeAndPropertyUse() {
        openNfirsWithOneSavedReport()
        type("Incident number", "2025-0050")
        type("Type code (e.g. 111)", "321")
        type("Actions taken", "Patient assessed")
        tap("Save draft")
        // Save draft still saves without alarm time and property use, but lists both missing Basic
        // fields.
        waitFor("• Basic.alarm_time required")
        waitFor("• Basic.property_use required")
        type("Alarm time (HH:MM)", "14:32")
        type("Property use code", "419")
        tap("Submit")

        waitFor("Reports (4)") // the draft that Save draft kept, and the finished report
        assertTrue(!shown("Validation errors"))
        val rows = room { nfirsReportDao().observeAll(21).first() }.filter { it.incident_number == "2025-0050" }
        // Sorted so the check does not depend on list order: one invalid row from Save draft and
        // one valid row from Submit.
        assertEquals(listOf("invalid", "valid"), rows.map { it.validation_status }.sorted())
        val row = rows.single { it.validation_status == "valid" }
        val basic = Gson().fromJson(row.modules_data_json, Map::class.java)["basic"] as Map<*, *>
        assertEquals("14:32", basic["alarm_time"])
        assertEquals("419", basic["property_use"])
        // The report date field was left untouched, so the report is stored under today.
        assertEquals(LocalDate.now().toString(), row.report_date)
    }

    @Test fun nfirsExportBuildsTheTransactionFileWithTheSavedReports() {
        openNfirsWithOneSavedReport()
        type("Incident number", "2025-0042")
        type("Type code (e.g. 111)", "111")
        type("Actions taken", "Extinguished")
        tap("Validate & Export HAZ Stubs")

        waitFor("Transaction file")
        // Each report becomes a caret-separated line: incident number, date, type code, two empty
        // fields, then actions taken.
        waitFor("^2025-0042^${LocalDate.now()}^111^^^Extinguished^")
        waitFor("^2025-0007^2025-05-01^111^^^^")
        waitFor("^RFD-0298^")
    }

    @Test fun aReportDateInTheWrongFormatIsReportedAndNothingIsExported() {
        openNfirsWithOneSavedReport()
        type("Incident number", "2025-0042")
        // The date field already holds today's date, so it is replaced rather than typed into.
        replace("Report date (ISO)", "05/01/2025")
        type("Type code (e.g. 111)", "111")
        tap("Validate & Export HAZ Stubs")

        waitFor("• Report date must be yyyy-MM-dd")
        // A failed date check stops the export, so no transaction file appears.
        assertTrue(!shown("Transaction file"))
    }
}
