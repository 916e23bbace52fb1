package com.s.dg

import com.s.tags.TagStore
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage

/**
 * The data of the session handler's PDOL update (its sub-flow): the card's data storage directory
 * as it came ([response]), the PDOL's entries to update ([getTags], shared with the kernel's), and
 * the data storage record whose PDOL update is applied, once read.
 */
class PdolRequest(@JvmField val response: ByteArray?, update: PdolUpdate) {
    val tags: TagStore = TagStore(update.entries)

    /** The record the merchant's data storage returned for this card, once read. */
    @JvmField
    var record: DataStorage? = null

    /** The data storage record whose PDOL update is applied to [tags], once stored. */
    @JvmField
    var dataStorage: DataStorage? = null

    /** The update is still to be applied. */
    @JvmField
    var updateRequested: Boolean = true
}
