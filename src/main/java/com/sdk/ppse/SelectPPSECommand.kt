/*
 * A card command whose Connect result is one SelectPpseResponseHolder, built through a Lazy on
 * first use so repeated calls on the same command return that instance.
 */
package com.sdk.ppse

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.Dashboard
import com.sdk.apdu.CommandContext
import com.sdk.transport.CardConnection
import com.sdk.util.LazyUtils

class SelectPPSECommand(
        apduRequest: ApduRequest<*>,
        connection: CardConnection,
        context: CommandContext,
) : Dashboard<SelectPpseResponseHolder>(
    apduRequest,
    connection, context) {
    private val responseHolder: Lazy<SelectPpseResponseHolder> = LazyUtils.lazyValue { SelectPpseResponseHolder() }

    /**
     * The holder is returned as is; no selection is sent here.
     */
    override fun Connect(): SelectPpseResponseHolder = responseHolder.value
}
