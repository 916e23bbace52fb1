/*
 * Checks location tracking during clock-in. With fine location granted and GPS enabled, CLOCK IN
 * starts LocationTrackingService, and a simulated GPS fix is sent to api/time-tracking as a
 * location entry. CLOCK OUT starts the service again with ACTION_STOP.
 */
package com.torvanix.app.services

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvanix.app.service.location.LocationTrackingService
import com.torvanix.app.ui.BackendTest
import com.torvanix.host.HostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocationTrackingTest : BackendTest() {

    @Test fun clockingInSendsTheDevicePositionThroughTheSyncQueue() {
        val app = compose.activity.application as Application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)!!
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        signInAs("technician")
        waitFor("Today's Jobs")
        compose.onNodeWithText("More").performClick()
        compose.onNodeWithText("Clock in / out").performClick()
        compose.onNodeWithText("CLOCK IN").performClick()
        // Robolectric records started services instead of running them, so the test takes the
        // intent and builds the service from it by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationTrackingService::class.java.name, started.component?.className)
        // Creates the service, then calls onStartCommand with flags 0 and startId 1, as a system
        // start would.
        Robolectric.buildService(LocationTrackingService::class.java, started).create().startCommand(0, 1)

        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.8781; longitude = -87.6298; time = System.currentTimeMillis()
        })
        // Delivers the location callback queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val db = appDatabase()
        // An entry counts as sent when it is a location entry carrying the latitude given above.
        val sent = { body: String -> body.contains("\"entry_type\":\"location\"") && body.contains("41.8781") }
        // Accepts the entry either already posted to the backend or still waiting in the sync
        // queue, since the queue may not have drained yet.
        compose.waitUntil(10_000) {
            backend.calls.any { it.path == "api/time-tracking" && sent(it.body) } ||
                runBlocking { db.syncQueueDao().peek(50) }.any { it.endpoint == "api/time-tracking" && sent(it.body_json) }
        }
        compose.onNodeWithText("CLOCK OUT").performClick()
        // Stopping is sent as another service start carrying ACTION_STOP.
        assertEquals(LocationTrackingService.ACTION_STOP, shadowOf(app).nextStartedService.action)
    }
}
