/*
 * Bundles the components of a card reader setup. Callers give the kernels per entry point type,
 * the connectors and the unpredictable number generator. The public constructor fills the entry
 * point, card handler and connector hub with new default instances.
 */
package com.talrolio.mpos.sdk.cardreader

import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorHub
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.EntryPointType
import com.support.card.CardHandler
import com.support.card.DefaultCardHandler
import com.support.entrypoint.DefaultEntryPoint
import com.support.entrypoint.EntryPoint
import com.support.generator.UnpredictableNumberGenerator
import com.s.av.KernelCallback

/**
 * The primary constructor is private, so outside code builds instances only through the
 * three-argument constructor.
 */
data class MPosReaderInitializer private constructor(
    override val entryPoint: EntryPoint,
    override val card: CardHandler,
    override val kernels: Map<EntryPointType, KernelCallback>,
    override val connectorHub: ConnectorHub,
    override val connectors: Map<ConnectorType, CardConnector>,
    override val unpredictableNumberGenerator: UnpredictableNumberGenerator
) : ReaderInitializer {

    /**
     * Each call creates a new DefaultEntryPoint, DefaultCardHandler and ConnectorHub, so two
     * initializers never share these objects, though the maps and generator are kept exactly as
     * passed in.
     */
    constructor(
        kernels: Map<EntryPointType, KernelCallback>,
        connectors: Map<ConnectorType, CardConnector>,
        unpredictableNumberGenerator: UnpredictableNumberGenerator
    ) : this(
        DefaultEntryPoint(),
        DefaultCardHandler(),
        kernels,
        ConnectorHub(),
        connectors,
        unpredictableNumberGenerator
    )
}
