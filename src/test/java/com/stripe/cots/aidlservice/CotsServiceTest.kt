package com.stripe.cots.aidlservice

import android.app.Application
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CotsServiceTest {
    /**
     * The tap-to-pay service can't be created: its class loads the stack machine's 1690-byte table from a blank
     * encoded string (README, "Parts left out"). The first load fails with ExceptionInInitializerError, later
     * ones with NoClassDefFoundError; both carry the copy that failed.
     */
    @Test fun theServiceStopsAtItsBlankStackMachineTable() {
        val service = AbstractCotsService::class.java
        val error = assertThrows(LinkageError::class.java) { Class.forName(service.name, true, service.classLoader) }
        val chain = generateSequence<Throwable>(error) { it.cause }.toList()
        assertTrue(chain.any { "last source index 1690 out of bounds for byte[0]" in it.message.orEmpty() })
        assertTrue(chain.any { t -> t.stackTrace.any { it.className == service.name && it.methodName == "loadTable" } })
    }
}
