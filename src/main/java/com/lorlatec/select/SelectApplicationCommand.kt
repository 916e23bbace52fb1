/*
 * Ties an APDU request, parser and logger to the base command type; Connect hands back a
 * SelectApplicationResponseParser held in a property delegated to LazyProvider.create, which is
 * given the factory lambda.
 */
package com.lorlatec.select

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.lorlatec.core.CommandLogger
import com.lorlatec.parser.ApduParser
import com.lorlatec.util.LazyProvider

internal class SelectApplicationCommand(
    apduRequest: ApduRequest<*>,
    provider: ApduParser,
    logger: CommandLogger
) : com.talrolio.mpos.sdk.card.apdu.base.Dashboard<SelectApplicationResponseParser>(apduRequest, provider, logger) {

    private val parserLazy: SelectApplicationResponseParser by LazyProvider.create { SelectApplicationResponseParser() }

    override fun Connect(): SelectApplicationResponseParser {
        return parserLazy
    }
}
