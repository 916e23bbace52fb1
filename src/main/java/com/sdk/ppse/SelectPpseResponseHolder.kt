package com.sdk.ppse

import com.sdk.ppseresult.PpseResponse
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError

/** The card's answer to SELECT of the PPSE: the parsed directory, or the error when the card refused it. */
class SelectPpseResponseHolder {
    @JvmField
    var error: SelectApduError? = null

    var data: PpseResponse? = null
}
