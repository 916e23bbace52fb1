package com.s.params

/** The cardholder verification the card asks for, whatever the reader requires. */
interface CvmOptions {
    fun hasPrimaryCvmOption(): Boolean

    fun hasSecondaryCvmOption(): Boolean
}
