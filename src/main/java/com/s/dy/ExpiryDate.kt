/*
 * Turns a byte array into a Date, built lazily on first use. Three bytes give year, month and day;
 * two bytes give year and month, and the date falls on that month's last day. Each byte is read
 * through hexOf, and the year is added to 2000. clear resets the cached date and wipes the bytes.
 */
package com.s.dy

import com.support.bytes.wipe
import com.s.dq.HexSource
import com.support.util.hexOf
import com.support.util.hexToBytes
import com.support.util.lazyValue
import java.util.Calendar
import java.util.Date

class ExpiryDate(
    private val bytes: ByteArray?
) : HexSource {

    private val yearIndex = 0
    private val monthIndex = 1
    private val dayIndex = 2
    private val yearBase = 2000
    private val longLength = 3
    private val shortLength = 2
    private val monthOffset = 1

    // Three bytes carry a day; two bytes mean the last day of the month.
    private val date: Lazy<Date?> = lazyValue {
        when (bytes?.size) {
            longLength -> this.buildCalendar().apply {
                set(Calendar.DAY_OF_MONTH, hexOf(bytes!![dayIndex]).toInt())
            }

            // Day 1 is set first so the month cannot roll over: if today is the 31st and the month
            // is February, getActualMaximum would otherwise work out a date in March.
            shortLength -> this.buildCalendar().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }

            else -> null
        }?.time
    }

    private fun buildCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, yearBase + hexOf(bytes!![yearIndex]).toInt())
        set(Calendar.MONTH, hexOf(bytes!![monthIndex]).toInt() - monthOffset)
    }

    /**
     * Returns a copy, so callers cannot change the stored bytes; a null array gives an empty one.
     */
    override fun toByteArray(): ByteArray = bytes?.copyOf() ?: ByteArray(0)

    override fun clear() {
        // Reading date.value builds the date if it is not built yet, and the build reads the
        // bytes, so this must run before the wipe.
        date.value?.time = 0L
        if (bytes != null) {
            wipe(bytes)
        }
    }

    fun asDate(): Date? = date.value

    /**
     * For example, year 25 and month 6 format as "2506", giving the two-byte, end-of-month form.
     */
    constructor(year: Int, month: Int) : this(hexToBytes(String.format("%02d%02d", year, month)))

}
