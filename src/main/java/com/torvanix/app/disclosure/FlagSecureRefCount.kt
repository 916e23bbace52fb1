package com.torvanix.app.disclosure

import android.app.Activity
import android.view.WindowManager
import java.util.WeakHashMap

/**
 * Reference-counted FLAG_SECURE lifecycle. With a ref-counter the flag stays
 * set until the LAST holder releases it, so one disposing claimant does not
 * strip protection from another that is still live.
 *
 * USAGE CONTRACT:
 *   - [acquire] exactly once per logical claim (typically from a
 *     DisposableEffect's main body before onDispose).
 *   - [release] exactly once per matching [acquire], typically inside the
 *     onDispose lambda.
 */
object FlagSecureRefCount {
    /** Holders per activity, so each window gets and loses the flag on its own. */
    private val perActivity = WeakHashMap<Activity, Int>()

    @Synchronized
    fun acquire(activity: Activity?) {
        if (activity == null) return
        // The flag is set only on an activity's 0→1 transition; later holders just raise the count.
        val held = (perActivity[activity] ?: 0) + 1
        perActivity[activity] = held
        if (held == 1) {
            activity.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    @Synchronized
    fun release(activity: Activity?) {
        if (activity == null) return
        // An extra release finds no holder and leaves no negative count.
        val held = (perActivity[activity] ?: 0) - 1
        if (held <= 0) {
            perActivity.remove(activity)
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            perActivity[activity] = held
        }
    }

    @Synchronized
    fun currentCountForTest(): Int = perActivity.values.sum()

    @Synchronized
    fun resetForTest() { perActivity.clear() }
}
