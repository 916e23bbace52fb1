/*
 * A card command whose Connect result is one ReadRecordResponseHolder, built through a Lazy on
 * first use so repeated calls on the same command return that instance.
 */
package com.s.ac

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.Dashboard
import com.sdk.apdu.CommandContext
import com.sdk.transport.CardConnection
import com.sdk.util.LazyUtils

class ReadRecordCommand(
    apduRequest: ApduRequest<*>,
    connection: CardConnection,
    context: CommandContext,
) : Dashboard<ReadRecordResponseHolder>(
    apduRequest,
    connection, context) {
    private val responseHolder: Lazy<ReadRecordResponseHolder> = LazyUtils.lazyValue { ReadRecordResponseHolder() }

    /**
     * No data is read here; only the shared holder is returned.
     */
    override fun Connect(): ReadRecordResponseHolder = responseHolder.value
}
