/*
 * A card command whose Connect result is one ResponseHolder, built through a Lazy on first use so
 * repeated calls on the same command return that same holder.
 */
package com.sdk.responseholder

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.Dashboard
import com.sdk.apdu.CommandContext
import com.sdk.transport.CardConnection
import com.sdk.util.LazyUtils

class ResponseHolderCommand(
        apduRequest: ApduRequest<*>,
        connection: CardConnection,
        context: CommandContext,
) : Dashboard<ResponseHolder>(
    apduRequest,
    connection, context
) {
    private val responseHolder: Lazy<ResponseHolder> = LazyUtils.lazyValue { ResponseHolder() }

    override fun Connect(): ResponseHolder = responseHolder.value
}
