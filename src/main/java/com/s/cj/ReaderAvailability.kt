package com.s.cj

/** Whether the reader is available for the card (AvailabilityStep asks it). */
fun interface ReaderAvailability {
    fun isAvailable(): Boolean
}
