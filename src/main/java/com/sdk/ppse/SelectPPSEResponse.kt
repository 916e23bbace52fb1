/*
 * Compares PPSE select responses by their FCI template alone. A companion object holds a counter
 * and a cached value that are shared by every caller.
 */
package com.sdk.ppse

import com.sdk.emv.FciEntry
import com.sdk.emv.Template

class SelectPPSEResponse(val fciTemplate: Template<FciEntry>) {
    override fun toString(): String {
        return "SelectPPSEResponseContent(fciTemplate=$fciTemplate)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPPSEResponse) return false

        if (fciTemplate != other.fciTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        return fciTemplate.hashCode()
    }

    companion object {
        private const val PERIOD = 8889082
        @JvmField
        var counter = 0
        @JvmField
        var cachedValue = 0

        // Refreshes the cached process start uptime once every PERIOD calls
        @JvmStatic
        fun nextId(): Int {
            // The first call sees counter 0, so it reads the uptime; calls 2 to 8889082 reuse it,
            // and call 8889083, where counter is 8889082, reads it again.
            val id = counter % PERIOD
            counter++ // Increase counter
            return when (id) {
                0  -> {
                    // toInt keeps only the low 32 bits of the millisecond Long.
                    cachedValue = android.os.Process.getStartUptimeMillis().toInt()
                    cachedValue
                }
                else -> cachedValue
            }
        }
    }
}
