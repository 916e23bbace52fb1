package com.talrolio.mpos.sdk.cardreader

import com.s.av.KernelCallback
import com.support.card.CardHandler
import com.support.entrypoint.EntryPoint
import com.support.generator.UnpredictableNumberGenerator
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorHub
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.EntryPointType

/** What a reader is set up with: its entry point, card handler, kernels, card connectors and unpredictable number source. */
interface ReaderInitializer {
    val entryPoint: EntryPoint
    val card: CardHandler
    val kernels: Map<EntryPointType, KernelCallback>
    val connectorHub: ConnectorHub
    val connectors: Map<ConnectorType, CardConnector>
    val unpredictableNumberGenerator: UnpredictableNumberGenerator
}
