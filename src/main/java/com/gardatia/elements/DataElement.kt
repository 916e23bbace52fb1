package com.gardatia.elements

/** A data element a validation state collects: what it is ([info]) and the value copied from the card. */
class DataElement(@JvmField val info: ElementInfo, @JvmField var value: ByteArray? = null)

/** A data element's tag and the format code of its value. */
class ElementInfo(@JvmField val tag: String, @JvmField val format: Int)

/** The data elements of a validation state, looked up by tag. */
class DataElements(private val elements: List<DataElement>) {
    fun find(tag: String): DataElement? = elements.firstOrNull { it.info.tag == tag }
}
