package com.s.ea

import com.s.model.Clearable

/**
 * One entry of a data object list (PDOL, or the card data kept for tearing recovery): the tag and
 * length it names ([info]) and the value held for it.
 */
class AidEntry(@JvmField val info: AidInfo, @JvmField var value: ByteArray? = null) : Clearable {

    val aidInfo: AidInfo get() = info

    val descriptor: AidInfo get() = info

    /** The value formatted to the entry's length. */
    var resultContent: ByteArray?
        get() = value
        set(content) {
            value = content
        }

    override fun clear() {
        value?.fill(0)
    }
}
