package com.s.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The EMV transaction date (tag 9A) as the digits YYMMDD. */
object DateFormatter {
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyMMdd", Locale.US).format(date)
}
