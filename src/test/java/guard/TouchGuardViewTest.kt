/*
 * Builds GuardActivity with Robolectric, sends synthetic touches to the TouchGuardView that is its
 * content's first child, and reads the codes the activity queued in events. A plain touch reports
 * 1 for down and 2 for up; an obscured touch or an unsecured window adds GuardError codes ahead of
 * that report. AssetReader.init is expected to stop with UnsatisfiedLinkError.
 */
package guard

import android.app.Application
import android.provider.Settings
import android.view.MotionEvent
import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchGuardViewTest {
    /**
     * One pointer at (40, 60); flags is the last argument to obtain, which lets a test set
     * FLAG_WINDOW_IS_OBSCURED.
     */
    private fun touch(action: Int, flags: Int): MotionEvent {
        val properties = MotionEvent.PointerProperties().apply { id = 0 }
        val coords = MotionEvent.PointerCoords().apply { x = 40f; y = 60f }
        return MotionEvent.obtain(0, 0, action, 1, arrayOf(properties), arrayOf(coords), 0, 0, 1f, 1f, 0, 0, 0, flags)
    }

    @Test fun anObscuredOrUnsecuredTouchIsReportedBeforeItIsQueued() {
        val activity = Robolectric.buildActivity(GuardActivity::class.java).setup().get()
        val view = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TouchGuardView
        // Keeps the first value of each queued entry and empties the list, so each assertion sees
        // only the last dispatch.
        fun queued() = activity.events.map { it[0].toInt() }.also { activity.events.clear() }

        assertEquals(true, view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0)))
        assertEquals(listOf(1), queued())

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, MotionEvent.FLAG_WINDOW_IS_OBSCURED))
        assertEquals(listOf(GuardError.TEE_ERROR_WINDOW_OBSCURED.code, 2), queued())

        // Clearing FLAG_SECURE with developer settings on yields three GuardError codes ahead of
        // the down code, in the order asserted.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        Settings.Global.putInt(activity.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0))
        assertEquals(listOf(GuardError.TEE_ERROR_FLAG_SECURE_DISABLED.code, GuardError.TEE_ERROR_DEVELOPER_MODE_ENABLED.code,
            GuardError.TEE_ERROR_SCREENSHOT_CAPABILITY_ENABLED.code, 1), queued())
    }

    @Test fun assetReaderInitStopsAtItsNativeHalf() {
        val activity = Robolectric.buildActivity(GuardActivity::class.java).setup().get()
        // init reaches a native call that cannot link on this JVM, so it throws
        // UnsatisfiedLinkError.
        assertThrows(UnsatisfiedLinkError::class.java) { AssetReader.init(activity) }
    }
}
