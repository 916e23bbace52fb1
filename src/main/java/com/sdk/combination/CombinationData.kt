package com.sdk.combination

import com.s.reader.CardResponse

/** The data of the combination selection: the card's answer to SELECT of the PPSE, once sent. */
class CombinationData {
    var ppseEntry: CardResponse? = null
}
