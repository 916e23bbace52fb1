package com.talrolio.mpos.sdk.card.apdu.base

import com.lorlatec.core.CommandLogger
import com.lorlatec.parser.ApduParser
import com.sdk.apdu.CommandContext
import com.sdk.transport.CardConnection

/**
 * A card command of the select and read families: the command APDU and what it is sent and read
 * with; [Connect] gives the object its response goes into (one per command).
 */
abstract class Dashboard<T>(protected val request: ApduRequest<*>) {

    constructor(request: ApduRequest<*>, connection: CardConnection, context: CommandContext) : this(request)

    constructor(request: ApduRequest<*>, parser: ApduParser, logger: CommandLogger) : this(request)

    abstract fun Connect(): T
}
