package com.s.steps

import com.s.cp.SwitchMaps

/** The switch tables of the data formats that TlvFormattingStep reads: com.s.cp.SwitchMaps' two maps. */
internal object WhenMappings {
    /** Padding mode per format: 1 right-justified with zeros, 2 with the pad byte in front. */
    val padModeMapping: IntArray get() = SwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As`

    /** Truncation mode per format: 1 keeps the rightmost bytes. */
    val truncateModeMapping: IntArray get() = SwitchMaps.`$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$`
}
