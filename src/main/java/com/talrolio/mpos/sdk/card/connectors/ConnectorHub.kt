package com.talrolio.mpos.sdk.card.connectors

/** Holds the connector of the card the transaction is talking to. */
class ConnectorHub
