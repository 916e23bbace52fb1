/*
 * Runs the five-step capture of inspection AHJ-INS-7001: location, checklist, photos, signatures
 * and a review before submitting. The location comes from a granted permission plus a last-known
 * GPS fix set through Robolectric shadows. Without the permission, it comes from coordinates typed
 * by hand. Each test checks both the stored draft, read with onlyDraft, and the request body the
 * backend received.
 */
package com.torvanix.app.ahj

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InspectionCaptureTest : AhjTest() {

    /** The device knows where it is: location permission granted and a fresh GPS fix. */
    private fun placeDeviceAt(lat: Double, lng: Double) {
        // Must run before capture starts so the screen finds the permission and the fix. The fix
        // is stamped with the current time so that it is fresh.
        val app = compose.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    private fun startCapture() {
        signInAsInspector()
        openFromMore("Inspection capture")
        waitFor("Inspection AHJ-INS-7001")
    }

    @Test fun inspectionIsCapturedAtTheDevicesLocationAndSubmitted() {
        placeDeviceAt(41.8819, -87.6278)
        startCapture()
        // Coordinates are shown with five decimals, so 41.8819 reads 41.88190.
        waitFor("Location: 41.88190, -87.62780")

        tap("Next")
        waitFor("Step 2 of 5 · Checklist")
        // The first item is "Clear egress paths maintained", a critical one.
        compose.onAllNodes(hasText("Fail") and hasClickAction())[0].performScrollTo().performClick()
        eventually { onlyDraft().critical_violations == 1 }
        tap("Next")
        type("Photo key", "photos/exit-1.jpg")
        tap("Add photo")
        waitFor("Photos (1)")
        tap("Next")
        type("Occupant name", "Sam Lee")
        tap("Save signatures")
        tap("Next")
        waitFor("Critical: Clear egress paths maintained failed during AHJ inspection")
        type("Inspection notes", "Exit blocked by pallets")
        tap("Submit inspection")

        // The body must carry the coordinates, an overall fail caused by the critical failure, the
        // photo key and the notes.
        waitFor("Submitted. Deficiencies recorded: 1.")
        val draft = onlyDraft()
        assertEquals("AHJ-INS-7001", draft.server_inspection_id)
        assertEquals("COMPLETED", draft.status)
        assertEquals("SYNCED", draft.sync_status)
        assertEquals(41.8819, draft.gps_lat!!, 1e-9)
        val submit = backend.calls.single { it.path == "api/ahj/mobile-inspection/AHJ-INS-7001/submit" }
        assertTrue(submit.body.contains("\"gps_lat\":41.8819") && submit.body.contains("\"overall_result\":\"fail\""))
        assertTrue(submit.body.contains("photos/exit-1.jpg") && submit.body.contains("Exit blocked by pallets"))
    }

    @Test fun withoutLocationPermissionTheLocationIsEnteredByHand() {
        startCapture()
        // No permission was granted in this test, so there is no fix and the manual fields appear.
        waitFor("No location fix")
        type("Latitude", "41.8819")
        type("Longitude", "-87.6278")
        tap("Set location")

        waitFor("Location: 41.88190, -87.62780")
        assertEquals(-87.6278, onlyDraft().gps_lng!!, 1e-9)
    }
}
