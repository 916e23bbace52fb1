package com.galvevik.core

/** The link to the card in the field, under the name this package's commands take it by. */
typealias CardConnection = com.talrolio.mpos.sdk.card.connectors.CardConnector
