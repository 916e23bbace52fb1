package com.torvanix.app.ui.common

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Date helpers.
 */
object DateUtils {

    /**
     * Local date in the device's default time zone, formatted as yyyy-MM-dd.
     */
    fun todayIso(): String = LocalDate.now().toString()

    /** Monday of the week containing [date]. */
    fun startOfWeek(date: LocalDate = LocalDate.now()): LocalDate =
        date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /** Sunday of the week containing [date]. */
    fun endOfWeek(date: LocalDate = LocalDate.now()): LocalDate =
        date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))

    /**
     * Seven consecutive dates from weekStart. Passing the startOfWeek result gives Monday through
     * Sunday.
     */
    fun weekDays(weekStart: LocalDate): List<LocalDate> =
        (0..6).map { weekStart.plusDays(it.toLong()) }

    /** Three-letter day name, e.g. "Mon". */
    fun shortDay(date: LocalDate): String =
        date.dayOfWeek.name.take(3).let { it.first() + it.drop(1).lowercase(Locale.ROOT) }
}
