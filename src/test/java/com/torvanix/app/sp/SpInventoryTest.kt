package com.torvanix.app.sp

import com.torvanix.app.data.local.entity.TruckStockEntity
import com.torvanix.host.HostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpInventoryTest : SpTest() {

    /** Taking out more than is on hand of an item pulled from the server: Room stops at zero, the server is sent the full change. */
    @Test fun overdrawnAdjustmentShowsZeroAndQueuesTheFullChange() {
        signInOwner()
        openFromMore("Inventory", lastPulled = "5 lb ABC extinguisher")
        click("Pendent head")
        type("Change (+/-)", "-5")
        type("Reason", "damaged")
        click("Adjust")
        waitFor("On hand 0")
        assertEquals(0, room { inventoryItemDao().findById("srv-9") }!!.quantity_on_hand)
        assertEquals("{\"delta\":-5,\"reason\":\"damaged\"}", queued("api/inventory/9/adjust").single().body_json)
    }

    @Test fun truckStockIsShownForTheChosenVehicle() {
        signInOwner()
        room { truckStockDao().upsert(TruckStockEntity("t1", 3, 11, "truck-4", "srv-9", 2, 6, "SYNCED", 1L)) }
        openFromMore("Inventory")
        type("Vehicle", "truck-4")
        waitFor("2 on truck · par 6")
    }
}
