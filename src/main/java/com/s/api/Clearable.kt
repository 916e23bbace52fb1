package com.s.api

/** Something holding card or key data that can be wiped in place. */
interface Clearable {
    fun clear()
}
