package com.sdk.date

import com.s.dates.DateFormatter
import java.util.Date

/** EMV dates (n6, YYMMDD), under the name the outcome data builder uses. */
object EmvDate {
    @JvmStatic
    fun fromDate(date: Date): String = DateFormatter.format(date)
}
