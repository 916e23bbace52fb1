package com.torvanix.app.tech

import com.torvanix.host.HostRunner
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WorkOrdersTest : TechTest() {

    @Test fun startingAWorkOrderSavesItAndQueuesTheUpdate() {
        signInAsTech()
        click("More")
        click("Work orders")
        waitFor("WO-1")
        val listed = System.currentTimeMillis()
        click("WO-1")
        waitFor("Bring the 12 ft ladder.")
        // The order's screen fetches the orders again as it opens: start it once that copy is written, or the copy overwrites the start.
        awaitDb { workOrderDao().observeAll(11).first().single { it.id == 1 }.updated_at > listed }
        click("Start")
        waitFor("In Progress")
        awaitDb { workOrderDao().observeAll(11).first().single { it.id == 1 }.status == "in_progress" }
        assertTrue(awaitWrites("PUT", "api/work-orders/1").single().contains("\"status\":\"in_progress\""))
    }
}
