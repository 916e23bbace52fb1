package com.gardatia.requirements

import com.gardatia.elements.DataElements

/** A data element the card must send: its tag ([key]), its name ([text]) and the value formats it may have. */
class Requirement(@JvmField val key: String, @JvmField val text: String, private val formats: Set<Int>) {
    fun accepts(format: Int): Boolean = format in formats
}

object Requirements {
    /** No requirement: the check has nothing to copy and lets the flow go on. */
    @JvmField
    val emptyList: List<Requirement> = emptyList()
}

/** What RequiredElementsCheck fills: the data elements, each given the card's value. */
class ValidationState(@JvmField val connectInfo: DataElements)
