/*
 * Covers TorvanixCam setup over Bluetooth with StandInHk15Glasses: scanning, connecting, showing
 * firmware and battery, and registering the device with the backend. A second test checks the
 * prompt shown when Nearby devices access has not been granted.
 */
package com.torvanix.app.glasses

import android.Manifest
import com.torvanix.host.HostRunner
import com.torvanix.host.glasses.StandInHk15Glasses
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GlassesSetupTest : GlassesTest() {
    /**
     * Each test gets its own glasses object, which is powered on against the application before
     * scanning.
     */
    private val glasses = StandInHk15Glasses()

    @Test fun torvanixCamGlassesArePairedOverBluetoothAndRegistered() {
        grant(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        openTorvanixCam()
        glasses.powerOn(compose.activity.application)
        click("TorvanixCam pilot hardware")
        click("Scan for glasses")
        waitFor(glasses.name)
        click("Connect")
        waitFor("Firmware ${glasses.firmware}")
        waitFor("Battery ${glasses.batteryLevel}%")
        click("Complete Bluetooth-Only Setup")
        waitFor("Setup complete")
        waitFor("Registered as device #1")
        val body = awaitCall("POST", "api/glasses/devices").body
        // The registration body must carry these glasses' own address and firmware; the body
        // doubles as the failure message.
        assertTrue(body, body.contains("\"mac_address\":\"${glasses.address}\"") && body.contains("\"firmware_version\":\"${glasses.firmware}\""))
    }

    @Test fun scanningWithoutNearbyDevicesAccessAsksForIt() {
        openTorvanixCam()
        glasses.powerOn(compose.activity.application)
        click("TorvanixCam pilot hardware")
        waitFor("Grant Permissions")
        click("Scan for glasses")
        waitFor("Allow Nearby devices (Bluetooth) access to use the glasses.")
        // With the scan refused, the glasses received nothing.
        assertTrue(glasses.received.isEmpty())
    }
}
