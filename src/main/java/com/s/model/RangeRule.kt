/*
 * Pairs a text and label with an integer range; accepts needs the value in range and passing the
 * filter, which by default admits every value.
 */
package com.s.model

import com.s.util.describe

class RangeRule @JvmOverloads constructor(
    @JvmField val text: String,
    @JvmField val range: IntRange,
    @JvmField val label: String,
    private val filter: (Int) -> Boolean = { true }
) {
    fun accepts(i: Int): Boolean = range.contains(i) && filter(i)
    override fun toString(): String = describe(this)
}
