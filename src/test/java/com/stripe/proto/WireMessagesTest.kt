/*
 * Round-trips generated Wire messages through their ADAPTER. It also checks that a receipt
 * request's email addresses stay out of toString and can be written as bracketed query parameters,
 * and that ReaderDomain takes only one scope at a time.
 */
package com.stripe.proto

import com.stripe.proto.api.armada.CreateAodSessionTokenRequest
import com.stripe.proto.api.rest.SendEmailReceiptRequest
import com.stripe.proto.api.rest.SendEmailReceiptRequestExt.addSendEmailReceiptRequest
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.FirmwareScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.PaymentsScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.reader.ReaderDomain
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WireMessagesTest {
    @Test
    fun sendEmailReceiptRequestRoundTripsAndGoesIntoAQuery() {
        val request = SendEmailReceiptRequest("pi_1", listOf("a@x.test", "b@x.test"))
        // Wire messages compare by field values, so equality after decoding shows that every field
        // survived.
        val decoded = SendEmailReceiptRequest.ADAPTER.decode(request.encode())
        assertEquals(request, decoded)
        // The address must not appear in toString output.
        assertFalse(decoded.toString().contains("a@x.test"))

        // addSendEmailReceiptRequest writes each field under the "receipt" prefix:
        // receipt[payment_intent] once, and receipt[email_to][] once per address in list order.
        val url = "http://127.0.0.1/v1/receipts".toHttpUrl().newBuilder()
            .addSendEmailReceiptRequest(request, "receipt").build()
        assertEquals("pi_1", url.queryParameter("receipt[payment_intent]"))
        assertEquals(listOf("a@x.test", "b@x.test"), url.queryParameterValues("receipt[email_to][]"))
    }

    @Test
    fun createAodSessionTokenRequestRoundTrips() {
        val request = CreateAodSessionTokenRequest.Builder()
            .device_info(DeviceInfo())
            .connection_token("pst_test")
            .generate_offline_session_token(true)
            .build()
        assertEquals(request, CreateAodSessionTokenRequest.ADAPTER.decode(request.encode()))
    }

    @Test
    fun readerDomainKeepsOneScope() {
        val domain = ReaderDomain(payments = PaymentsScope())
        assertEquals(domain, ReaderDomain.ADAPTER.decode(domain.encode()))
        // The constructor refuses both scopes at once with IllegalArgumentException, while one
        // scope alone round-trips above.
        val both = runCatching { ReaderDomain(FirmwareScope(), PaymentsScope()) }
        assertEquals(IllegalArgumentException::class.java, both.exceptionOrNull()?.javaClass)
    }
}
