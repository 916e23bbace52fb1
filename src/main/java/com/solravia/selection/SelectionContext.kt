package com.solravia.selection

import com.sdk.ppse.SelectPpseResponseHolder
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.transaction.processing.Build

/**
 * The data of the combination selection (EMV Entry Point): the combinations with their
 * pre-processing indicators, and the card's answer to SELECT of the PPSE once it was sent.
 */
class SelectionContext(@JvmField val combinations: List<Pair<CombinationConfiguration, Build>>) {

    /** The Java form of the constructor; [marker] carries nothing. */
    constructor(combinations: List<Pair<CombinationConfiguration, Build>>, marker: Byte) : this(combinations)

    val selectResponse: SelectPpseResponseHolder = SelectPpseResponseHolder()
}
