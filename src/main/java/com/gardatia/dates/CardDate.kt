package com.gardatia.dates

import java.util.Calendar
import java.util.Date

/**
 * A date the card holds as BCD YYMMDD (application effective and expiration dates, tags 5F25 and
 * 5F24). Years are taken as 20YY; bytes that do not form a date give no date.
 */
class CardDate(private val bytes: ByteArray?) {

    fun getDate(): Date? {
        if (bytes == null || bytes.size != 3) return null
        val digits = bytes.map { (it.toInt() shr 4 and 0x0F) * 10 + (it.toInt() and 0x0F) }
        if (digits[1] !in 1..12 || digits[2] !in 1..31) return null
        return Calendar.getInstance().apply {
            clear()
            set(2000 + digits[0], digits[1] - 1, digits[2])
        }.time
    }
}
