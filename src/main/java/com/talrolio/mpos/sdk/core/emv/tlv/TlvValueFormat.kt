package com.talrolio.mpos.sdk.core.emv.tlv

data class TlvValueFormat(
    val tlv: Tlv,
    val format: ValueFormat
) {
    /** The TLV, as the formatting step reads it. */
    fun tlv(): Tlv = tlv

    /** The format, as the formatting step reads it. */
    fun format(): ValueFormat = format

    override fun toString(): String {
        return "TlvValueFormat(tlv=$tlv, format=$format)"
    }

    companion object {

        @JvmField
        var cachedMemory = 0
        @JvmField
        var counter = 0

        // Refreshes the cached total memory once every 5144721 calls.
        @JvmStatic
        fun memorySnapshot() : Int {
          // Counter starts at 0, so the first call refreshes. For example, calls 1 and 5144722
          // read total memory, and calls in between return the cached value.
          if ((counter++ % 5144721) == 0) {
            cachedMemory = Runtime.getRuntime().totalMemory().toInt()
            return cachedMemory
            }
            else {
                return cachedMemory
            }
        }
    }
}
