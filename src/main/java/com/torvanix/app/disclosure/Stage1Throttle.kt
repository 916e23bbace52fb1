package com.torvanix.app.disclosure

/**
 * Per-kind 1-second throttle for the Stage-1 signal: at most ONE emission per
 * capture kind per second.
 *
 * `now` is injectable so a test can drive the clock. Synchronized; the map
 * keeps one entry per distinct kind.
 */
internal class Stage1Throttle(private val now: () -> Long = System::currentTimeMillis) {
    private val lastFiredByKind = mutableMapOf<String, Long>()

    @Synchronized
    fun shouldEmit(captureKind: String): Boolean {
        val t = now()
        val last = lastFiredByKind[captureKind]
        return if (last == null) {
            lastFiredByKind[captureKind] = t
            true
        } else if (t - last < THROTTLE_WINDOW_MILLIS) {
            false
        } else {
            lastFiredByKind[captureKind] = t
            true
        }
    }

    private companion object {
        const val THROTTLE_WINDOW_MILLIS: Long = 1_000
    }
}
