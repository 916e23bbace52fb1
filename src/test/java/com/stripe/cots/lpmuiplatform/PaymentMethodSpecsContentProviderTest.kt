/*
 * Registers PaymentMethodSpecsContentProvider with Robolectric under AUTHORITY and sends a query
 * through the app's ContentResolver. The test checks that the query ends in an
 * ArrayIndexOutOfBoundsException thrown in a method named decode while the provider reads the name
 * of its specs file.
 */
package com.stripe.cots.lpmuiplatform

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodSpecsContentProviderTest {
    @Test fun aQueryStopsAtTheHiddenNameOfTheSpecsFile() {
        Robolectric.setupContentProvider(PaymentMethodSpecsContentProvider::class.java, AUTHORITY)
        val resolver = ApplicationProvider.getApplicationContext<Context>().contentResolver

        // the file name is a blank encoded literal of 18 chars: reading its first char runs past its end
        val thrown = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            resolver.query(Uri.parse("content://$AUTHORITY"), null, null, null, null)
        }
        // Stack traces list the innermost frame first, so this picks the deepest com.stripe
        // method.
        assertEquals("decode", thrown.stackTrace.first { it.className.startsWith("com.stripe") }.methodName)
    }

    private companion object {
        /**
         * Must match the authority in the query URI.
         */
        const val AUTHORITY = "com.torvanix.app.paymentmethodspecs"
    }
}
