package com.s.tags

/** One data object the card asks for (by its PDOL) or sends, with the value the reader holds for it. */
class TagEntry(@JvmField val tag: String, @JvmField var value: ByteArray? = null)
