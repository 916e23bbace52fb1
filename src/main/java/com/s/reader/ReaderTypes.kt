package com.s.reader

/** A command for the card, under the name the transaction context sends it by. */
typealias ReaderCommand = com.talrolio.mpos.sdk.card.apdu.base.ApduRequest<*>

/** The link to the card, under the name the transaction context attaches it by. */
typealias ReaderConnection = com.talrolio.mpos.sdk.card.connectors.CardConnector
