/*
 * Technician tests for equipment lookup by barcode and for the links on the More screen. The
 * camera test first opens a customer so its equipment is stored on the device. It then sets
 * StandInCamera.scene so a scan resolves to that equipment. The typed-code test checks the
 * no-match message, and the last test walks from More to Notifications, Help and Settings and
 * back.
 */
package com.torvanix.app.tech

import androidx.camera.core.StandInCamera
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BarcodeAndMoreTest : TechTest() {

    /**
     * Types the code into the field instead of using the camera, then looks it up.
     */
    private fun scan(code: String) {
        click("More")
        click("Scan barcode")
        compose.onNodeWithText("Barcode or serial number").performTextInput(code)
        click("Look up")
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCameraReadsALabelAndFindsTheCustomersEquipment() {
        signInAsTech()
        click("Customers")
        click("Riverside Medical Center")
        // Opening the customer stores its equipment on the device, and the scan can only find
        // equipment that is already stored.
        waitFor("Equipment (2)")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        click("More")
        click("Scan barcode")
        // The scene is set just before the camera opens and cleared in finally, so a failed click
        // cannot leave it set for later tests.
        StandInCamera.scene = "TVX-7001"
        try {
            click("Scan with camera")
            click("Fire Alarm Panel")
        } finally {
            StandInCamera.scene = null
        }
        waitFor("555-0101")
    }

    @Test fun anUnknownCodeSaysNothingMatches() {
        signInAsTech()
        scan("NOPE-1")
        waitFor("No equipment on this device matches \"NOPE-1\"")
    }

    @Test fun moreReachesSettingsHelpAndNotifications() {
        signInAsTech()
        click("More")
        click("Notifications")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        click("Help & support")
        waitFor("Help & Support")
        compose.activity.onBackPressedDispatcher.onBackPressed()
        click("Settings")
        waitFor("Sign out")
    }
}
