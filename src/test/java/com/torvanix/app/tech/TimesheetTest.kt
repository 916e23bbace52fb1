/*
 * Drives the technician's timesheet and clock-in screens against the test backend, then checks
 * both the app's Room database through db and the requests the backend recorded. Each test signs
 * in, moves through the More menu and waits on visible text before asserting, because loads and
 * writes land asynchronously. Week and day reads use tenant 11 and employee 101, the same ids the
 * inserted check-in row carries.
 */
package com.torvanix.app.tech

import com.torvanix.app.data.local.entity.TimeEntryEntity
import com.torvanix.app.shared.pressBack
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
class TimesheetTest : TechTest() {

    /**
     * Takes one snapshot of this week's entries: first() reads the Flow's current emission, and db
     * opens a new Room handle on each call, so each poll sees the rows as they are now.
     */
    private fun week() = db {
        timeEntryDao().observeForRange(11, 101, DateUtils.startOfWeek().toString(), DateUtils.endOfWeek().toString()).first()
    }

    @Test fun theWeekLoadsFromTheServerAndIsMarkedSubmitted() {
        signInAsTech()
        click("More")
        click("Timesheet")
        awaitCall("GET", "api/time-tracking/entries")
        click("Weekly")
        waitFor("Total entries")
        // The entries arrive after the GET, so poll until both server rows, asserted below as
        // srv-801 and srv-802, are stored.
        compose.waitUntil(15_000) { week().size == 2 }
        click("Submit week")
        waitFor("Week marked as submitted")
        // Submitting updates every stored row, so wait until none is left in another status.
        compose.waitUntil(15_000) { week().all { it.status == "submitted" } }
        assertEquals(setOf("srv-801", "srv-802"), week().map { it.id }.toSet())
    }

    @Test fun clockInAndOutFromGpsCheckInAreStoredAndQueued() {
        signInAsTech()
        click("More")
        click("Clock in / out")
        click("CLOCK IN")
        waitFor("CLOCK OUT")
        // The dashboard and a reopened check-in screen follow the clock-in the app recorded.
        pressBack()
        pressBack()
        waitFor("Clock Out")
        click("More")
        click("Clock in / out")
        click("CLOCK OUT")
        waitFor("CLOCK IN")
        // count = 2 covers the clock-in and the clock-out; writes merges queued rows with calls
        // already delivered, so this passes whether or not the sync worker has run.
        val bodies = awaitWrites("POST", "api/time-tracking", count = 2)
        assertTrue(bodies.any { it.contains("\"entry_type\":\"clock_in\"") } && bodies.any { it.contains("\"entry_type\":\"clock_out\"") })
        val today = db { timeEntryDao().observeForDay(11, 101, DateUtils.todayIso()).first() }
        // The loc- prefix keeps the entries recorded on the device, like the row the next test
        // inserts, apart from server rows for the day.
        assertEquals(setOf("clock_in", "clock_out"), today.filter { it.id.startsWith("loc-") }.map { it.job_type }.toSet())
    }

    @Test fun theCheckInScreenCountsFromTheStoredClockIn() {
        signInAsTech()
        // 65 minutes back gives the 1h 05m waited for below: one whole hour, then five minutes
        // shown with two digits.
        val start = System.currentTimeMillis() - 65 * 60_000
        // Written before the check-in screen opens, with end_time null so the screen treats it as
        // a running clock-in.
        db {
            timeEntryDao().upsert(TimeEntryEntity(
                id = "loc-earlier", server_id = null, tenant_id = 11, employee_id = 101, date = DateUtils.todayIso(),
                customer_id = null, job_type = "clock_in", start_time = start, end_time = null, break_minutes = 0,
                mileage = 0.0, status = "draft", notes = null, sync_status = "PENDING", local_updated_at = start,
            ))
        }
        click("More")
        click("Clock in / out")
        waitFor("Clocked in for 1h 05m")
    }
}
