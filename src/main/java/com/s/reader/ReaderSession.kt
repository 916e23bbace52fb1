package com.s.reader

/** The card commands the kernel's steps send to the card in the field, each answered by a [CardResponse]. */
interface ReaderSession {
    /** SELECT of the selected application again, for its data storage directory. */
    fun select(): CardResponse

    /** SELECT of an application by its DF name in hex. */
    fun select(name: String): CardResponse

    /** SELECT of the proximity payment system environment by its name (such as 2PAY.SYS.DDF01). */
    fun selectPpse(name: String): CardResponse

    /** READ RECORD of record [record] with [p2] (the SFI in its upper five bits, then 100). */
    fun readRecord(record: Int, p2: Int): CardResponse

    /** Sends a command and hands back the card's answer (GET PROCESSING OPTIONS). */
    fun exchange(command: ReaderCommand): CardResponse

    /** Sends a command and tells whether the card accepted it. */
    fun send(command: ReaderCommand): Boolean
}
