package com.pos.runtime

import java.util.Random

/** Seeds for the authentication pipeline's dispatched calls: a new pseudo-random value each time. */
class Seed {
    private val random = Random()

    fun next(): Int = random.nextInt()

    companion object {
        @JvmField
        val shared = Seed()
    }
}
