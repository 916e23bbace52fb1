package com.stripe.stripeterminal.taptopay

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TapToPayTest {
    /** The process name is read through hidden names (README, "Hidden strings"): the check answers no. */
    @Test fun notInTheTapToPayProcessWhenItsNameCannotBeRead() {
        assertFalse(TapToPay.isInTapToPayProcess())
    }
}
