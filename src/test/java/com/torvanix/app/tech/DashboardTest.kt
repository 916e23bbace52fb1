/*
 * Checks the technician's home screen. Today's jobs load through an inspections fetch that carries
 * a bearer token. Clock In switches the button to Clock Out and queues a time-tracking write. It
 * also stores a local time entry for tenant 11, technician 101 and today.
 */
package com.torvanix.app.tech

import androidx.compose.ui.test.onNodeWithText
import com.torvanix.app.ui.common.DateUtils
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DashboardTest : TechTest() {

    @Test fun todaysJobsShowAndClockInIsStoredAndQueued() {
        signInAsTech()
        waitFor("Riverside Medical Center")
        compose.onNodeWithText("Oakwood Apartments").assertExists()
        // A missing header becomes an empty string, which fails the bearer check.
        assertTrue(awaitCall("GET", "api/inspections").headers["Authorization"].orEmpty().startsWith("Bearer "))

        // The leading space is part of the button's text and is needed for the exact match.
        click(" Clock In")
        waitFor("Clock Out")
        val queued = awaitWrites("POST", "api/time-tracking").single()
        assertTrue(queued.contains("\"entry_type\":\"clock_in\"") && queued.contains("\"technician_id\":101"))
        val today = db { timeEntryDao().observeForDay(11, 101, DateUtils.todayIso()).first() }
        assertEquals(listOf("clock_in"), today.map { it.job_type })
    }
}
