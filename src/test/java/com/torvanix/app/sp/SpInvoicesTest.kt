package com.torvanix.app.sp

import com.torvanix.host.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(HostRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SpInvoicesTest : SpTest() {

    /** SpInvoiceViewModel carries only the signed-in tenant; both invoice screens show it. */
    @Test fun invoiceScreensShowTheOwnersTenant() {
        signInOwner()
        openFromMore("Invoices")
        waitFor("Invoices of tenant 11")
        click("New invoice")
        waitFor("New invoice for tenant 11")
    }
}
