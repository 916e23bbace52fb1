package agnos

import android.app.Application
import ca.dalrerix.agnos.impl.Dev
import ca.dalrerix.agnos.sdk.DevListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Run: mvn -B test -Dtest=NativeBridgeExample. Sets up the native kernel bridge on an Activity and initialises it;
 * here it stops where it loads the native core (libagnos is not in the tree), and prints that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeBridgeExample {
    @Test fun initialise() {
        val listener = object : DevListener {
            override fun initializeFailed(reason: String) = println("initialize failed: $reason")
            override fun initializeCompleted() = println("initialize completed")
            override fun cardRemoved() = println("card removed")
            override fun cardPresent() = println("card present")
            override fun handleDevEvent(data: ByteArray) = println("event ${data.toList()}")
            override fun handleDevRequest(data: ByteArray): ByteArray? = null
        }
        try {
            val dev = Dev(listener)
            dev.setActivity(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
            dev.initialize(checkNFC = false)
        } catch (stop: Throwable) {
            println("the bridge stops loading its native core: ${stop.cause ?: stop}")
        }
    }
}
