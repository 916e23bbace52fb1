/*
 * Covers the service provider owner's Fleet screen. Maintenance and fuel logged on a pulled server
 * vehicle are saved in Room and queued under the vehicle's server id. Maintenance on a seeded
 * vehicle with no server id is saved but never queued.
 */
package com.torvanix.app.sp

import com.torvanix.app.data.local.entity.VehicleEntity
import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpFleetTest : SpTest() {

    /** The server's fleet is pulled when the screen opens; its vehicle's maintenance and fuel are queued. */
    @Test fun maintenanceAndFuelOnAServerVehicleAreSavedAndQueued() {
        signInOwner()
        openFromMore("Fleet")
        // "Unit 4" is the pulled vehicle stored as "srv-12", so its writes go to api/fleet/12.
        click("Unit 4")
        type("Service type", "oil_change")
        type("Service cost", "89.99")
        type("Vendor", "Quick Lube")
        click("Add maintenance")
        waitFor("oil_change · $89.99")
        // The maintenance row hangs off the vehicle's local id, not its server id.
        assertEquals(1, room { vehicleMaintenanceDao().observeForVehicle("srv-12").first() }.size)
        assertTrue(queued("api/fleet/12/maintenance").single().body_json.contains("\"vendor\":\"Quick Lube\""))

        type("Gallons", "18.5")
        type("Fuel cost", "71.20")
        // The odometer entry is stored as the fuel log's mileage, checked below as 48210.
        type("Odometer", "48210")
        click("Add fuel")
        waitFor("18.5 gal · $71.20")
        assertEquals(48210, room { fuelLogDao().observeForVehicle("srv-12").first() }.single().mileage)
        assertEquals(1, queued("api/fleet/12/fuel").size)
    }

    /** A vehicle the server has not numbered yet keeps its maintenance on the device only. */
    @Test fun maintenanceOnAnUnsyncedVehicleStaysOnTheDevice() {
        signInOwner()
        // Seeded before opening, so it is listed with the pulled vehicle but cannot be posted.
        room { vehicleDao().upsert(vehicle("v2", serverId = null)) }
        openFromMore("Fleet", lastPulled = "Unit 4")
        // The seeded vehicle's unit number "7" shows as "Unit 7".
        click("Unit 7")
        type("Service type", "tires")
        type("Service cost", "400")
        click("Add maintenance")
        waitFor("tires · $400.00")
        assertTrue(room { syncQueueDao().peek(50) }.none { it.entity_type == "vehicle_maintenance" })
    }

    /**
     * Builds an active Ford F-250 for owner 11 with unit "7", marked SYNCED. A null serverId means
     * it has no server route.
     */
    private fun vehicle(id: String, serverId: Int?) =
        VehicleEntity(id, serverId, 11, "7", "Ford", "F-250", 2021, null, "NWF-004", 101, "active", 48000, "SYNCED", 1L)
}
