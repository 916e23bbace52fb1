package com.s.commands

/** A command the kernel sends to the card, with the code of the stage that built it (0 for none). */
class Command(val code: Int, val data: ByteArray) {

    /** Builds the kernel's commands. */
    class Factory {
        fun create(data: ByteArray): Command = Command(0, data)

        fun createWithCode(code: Int, data: ByteArray): Command = Command(code, data)
    }
}
