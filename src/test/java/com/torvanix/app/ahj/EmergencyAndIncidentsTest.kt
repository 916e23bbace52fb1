/*
 * Covers emergency response and the incidents hub. A building is found by owner or occupancy and
 * its pre-incident plan is loaded. An incident is started there, entries are logged to its
 * communication log, and incidents are closed, both local ones and ones the server lists. Most
 * tests seed building 1201 before sign-in, with or without a plan; starting an incident needs the
 * plan. Local incidents are picked out by a null server_id, so the server's incidents in the same
 * table don't interfere.
 */
package com.torvanix.app.ahj

import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.data.local.entity.IncidentEntity
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EmergencyAndIncidentsTest : AhjTest() {

    /**
     * Seeds building 1201 through the shared factory. The plan JSON carries the two values the
     * response screen is expected to show.
     */
    private fun seedCivicCenter(withPlan: Boolean) = room {
        ahjBuildingDetailDao().upsertAll(listOf(building(1201, "assembly", "compliant", "City of Riverton")))
        if (withPlan) preIncidentPlanDao().upsert(plan(1201, """{"knox_box":"North entrance","gas_shutoff":"East wall meter"}"""))
    }

    /** The incidents started on this device (the others are the server's). */
    private fun incidents(): List<IncidentEntity> = room { incidentDao().observeAll(21).first() }.filter { it.server_id == null }

    /** Emergency response: finds the building, loads its pre-plan and starts an incident there. */
    private fun startIncidentAtCivicCenter(): IncidentEntity {
        openFromMore("Emergency response")
        type("Search by owner or occupancy", "assembly")
        tap("Building #1201 · assembly")
        waitFor("Pre-incident plan loaded")
        tap("Start incident")
        waitFor("Incident Command")
        // single fails if the search started no incident or started more than one.
        return incidents().single()
    }

    @Test fun emergencyResponsePullsThePrePlanAndStartsAnIncident() {
        seedCivicCenter(withPlan = true)
        signInAsInspector()
        openFromMore("Emergency response")
        type("Search by owner or occupancy", "assembly")
        tap("Building #1201 · assembly")
        waitFor("Pre-incident plan loaded")
        compose.onNodeWithText("North entrance").assertExists()
        compose.onNodeWithText("East wall meter").assertExists()
        tap("Start incident")

        waitFor("Incident Command")
        val incident = incidents().single()
        assertEquals("Building #1201", incident.address)
        assertEquals("active", incident.status)
        // The new incident stays PENDING until the outbox sends it.
        assertEquals("PENDING", incident.sync_status)
        eventually { sentThroughOutbox("POST", "api/ahj/incidents") }
    }

    @Test fun aBuildingWithoutAPrePlanOffersNoIncidentStart() {
        seedCivicCenter(withPlan = false)
        signInAsInspector()
        openFromMore("Emergency response")
        type("Search by owner or occupancy", "assembly")
        tap("Building #1201 · assembly")
        compose.waitForIdle()
        // waitForIdle and then shown, because waiting for text that must never appear would only
        // time out. Both the loaded notice and the start button must be missing.
        assertTrue(!shown("Pre-incident plan loaded") && !shown("Start incident"))
        assertTrue(incidents().isEmpty())
    }

    @Test fun incidentCommandLogsAnEntryOnTheCommunicationLog() {
        seedCivicCenter(withPlan = true)
        signInAsInspector()
        val incident = startIncidentAtCivicCenter()
        type("Log entry", "Primary search complete, all clear")
        tap("Add")

        waitFor("Primary search complete, all clear")
        // The author is the fixed label Officer, checked both on screen and in the stored row.
        waitFor("Officer")
        val log = room { incidentLogDao().observeForIncident(incident.id).first() }.single()
        assertEquals("Officer", log.author)
        assertEquals("Primary search complete, all clear", log.entry_text)
    }

    @Test fun aBlankLogEntryIsNotAdded() {
        seedCivicCenter(withPlan = true)
        signInAsInspector()
        val incident = startIncidentAtCivicCenter()
        // Three spaces count as blank, so Add stores nothing.
        type("Log entry", "   ")
        tap("Add")
        compose.waitForIdle()
        assertTrue(room { incidentLogDao().observeForIncident(incident.id).first() }.isEmpty())
    }

    @Test fun aStartedIncidentIsFoundAgainFromTheHubAndClosed() {
        seedCivicCenter(withPlan = true)
        signInAsInspector()
        val incident = startIncidentAtCivicCenter()
        type("Log entry", "Knockdown, overhaul under way")
        tap("Add")
        waitFor("Knockdown, overhaul under way")
        // Two backs leave Incident Command and Emergency response, which returns to the list that
        // holds the Incidents entry.
        back()
        back()
        tap("Incidents")
        waitFor("Building #1201 · Active")
        tap("Building #1201")

        waitFor("Knockdown, overhaul under way")
        tap("Close incident")
        waitFor("Building #1201 · Closed")
        assertTrue(!shown("Close incident"))
        val closed = room { incidentDao().findById(incident.id) }!!
        assertEquals("closed", closed.status)
        // Closing sets clear_time and gives controlled_time the same instant.
        assertTrue(closed.clear_time != null && closed.controlled_time == closed.clear_time)
        // It has no server id yet, so there is nothing to update on the server.
        assertTrue(backend.calls.none { it.method == "PUT" && it.path.startsWith("api/ahj/incidents/") })
    }

    @Test fun theServersIncidentsAreListedAndClosingOneIsSentToTheServer() {
        signInAsInspector()
        openFromMore("Incidents")
        // A closed server incident is listed before anything is opened, which shows that the pull
        // has landed.
        waitFor("40 Mill Street · Closed")
        tap("RFD-0311")
        waitFor("RFD-0311 · Active")
        tap("Close incident")
        waitFor("RFD-0311 · Closed")
        // 901 is the server id of RFD-0311. Unlike a local incident, closing it queues a PUT to
        // that path.
        eventually { sentThroughOutbox("PUT", "api/ahj/incidents/901") }
    }

    /**
     * Each hub entry opens its own screen, identified by text that only that screen shows; back
     * returns to the hub between taps.
     */
    @Test fun incidentsHubOpensEachIncidentScreen() {
        signInAsInspector()
        openFromMore("Incidents")
        tap("NFIRS reports")
        waitFor("Validate & Export HAZ Stubs")
        back()
        tap("Fire investigations")
        waitFor("Open investigation")
        back()
        tap("Active emergency response")
        waitFor("Search by owner or occupancy")
    }

    @Test fun aBlankSearchFromTheHubListsNoBuildings() {
        seedCivicCenter(withPlan = true)
        signInAsInspector()
        openFromMore("Incidents")
        tap("Active emergency response")
        // A query of only spaces lists no building, even though 1201 is seeded.
        type("Search by owner or occupancy", "   ")
        compose.waitForIdle()
        assertTrue(!shown("Building #1201"))
    }
}
