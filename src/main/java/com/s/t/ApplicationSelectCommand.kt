/*
 * Public command that wraps an APDU request, parser and logger for Dashboard; Connect returns an
 * ApplicationSelectResponseParser kept in a property delegated to LazyProvider.create with a
 * factory lambda.
 */
package com.s.t

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.Dashboard
import com.lorlatec.core.CommandLogger
import com.lorlatec.parser.ApduParser
import com.lorlatec.util.LazyProvider

class ApplicationSelectCommand(
    apduRequest: ApduRequest<*>,
    provider: ApduParser,
    logger: CommandLogger
) : Dashboard<ApplicationSelectResponseParser>(apduRequest, provider, logger) {

    private val parser: ApplicationSelectResponseParser by LazyProvider.create {
        ApplicationSelectResponseParser()
    }

    override fun Connect() = parser
}
