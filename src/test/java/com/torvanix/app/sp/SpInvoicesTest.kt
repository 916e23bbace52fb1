/*
 * Drives the owner's Invoices screen through SpTest's helpers against the backend double, checking
 * both what the screen shows and what reaches the server. One test lists the server's invoices,
 * creates a new one through the form, and then finds that create among the recorded calls. The
 * other checks that the screen is marked confidential. It then creates a virtual display and
 * expects a capture event carrying the route and the content kind.
 */
package com.torvanix.app.sp

import android.hardware.display.DisplayManager
import android.os.Looper
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.torvanix.host.HostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpInvoicesTest : SpTest() {

    /** The server's invoices (balance net of the payments on them); a new one is created there and listed on return. */
    @Test fun invoicesAreListedAndANewOneIsCreatedOnTheServer() {
        signInOwner()
        openFromMore("Invoices")
        // The totals line below is checked without any wait, so this waitFor is what ensures the
        // list has loaded first.
        waitFor("INV-2001 · Riverside Medical Center")
        // A total of 980 against 800 due is the balance net of the payments on that invoice, a 180
        // difference.
        compose.onNodeWithText("Total $980.00 · Due $800.00", substring = true).assertExists()
        click("New invoice")
        type("Customer ID", "cus-103")
        type("Description", "Exit sign battery")
        type("Quantity", "4")
        type("Unit price", "12.5")
        click("Add line")
        click("Create invoice")
        waitFor("INV-2003 · Harbor Plaza Offices")
        // 4 × 12.5 = 50.00, the single line added above.
        compose.onNodeWithText("Total $50.00", substring = true).assertExists()
        // single fails if the form posted no create or more than one.
        val post = backend.calls.single { it.method == "POST" && it.path == "api/invoices" }
        // The quantity typed as 4 is sent as 4.0, so the body carries it as a floating-point
        // number.
        assertTrue(post.body.contains("\"line_items\":[{\"description\":\"Exit sign battery\",\"quantity\":4.0,\"unit_price\":12.5}]"))
    }

    /** The listed invoices make the screen confidential: watermarked, and a screen recording is reported with the route. */
    @Test fun aScreenRecordingOfTheInvoicesIsReported() {
        signInOwner()
        openFromMore("Invoices")
        waitFor("INV-2001")
        compose.onNodeWithTag("disclosure-level:confidential").assertExists()
        // Idling the main looper right after the display is created lets work posted to the main
        // thread by the display change run before polling starts.
        compose.activity.getSystemService(DisplayManager::class.java)!!.createVirtualDisplay("screen-capture", 400, 600, 160, null, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The report goes out asynchronously, so the recorded calls are polled for up to five
        // seconds.
        compose.waitUntil(5_000) { backend.calls.any { it.path == "api/disclosure/capture-events" } }
        val body = backend.calls.first { it.path == "api/disclosure/capture-events" }.body
        assertTrue(body.contains("\"surfaceRoute\":\"sp_invoices\"") && body.contains("\"contentKind\":\"customer_invoice\""))
        // Only the presence of the viewer session key is checked, not its value.
        assertTrue(body.contains("\"viewerSessionId\""))
    }
}
