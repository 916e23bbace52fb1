package com.s.reader

import com.s.dt.HexCodec
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * The card commands of a transaction over a card connector: SELECT (00 A4 04 00) and READ RECORD
 * (00 B2), each sent with an Le of 00 and answered by the card's response bytes.
 */
class ConnectorSession(private val connector: CardConnector, private val data: ProcessingData) : ReaderSession {

    override fun select(): CardResponse = select(data.SaaS.Connect?.Build() ?: "")

    override fun select(name: String): CardResponse =
        exchange(ApduRequest(RequestHeader(0x00, 0xA4, 0x04, 0x00), HexStringCommandData(name), 0))

    override fun selectPpse(name: String): CardResponse = select(HexCodec.toHexString(name.toByteArray(Charsets.US_ASCII)))

    override fun readRecord(record: Int, p2: Int): CardResponse =
        exchange(ApduRequest<Nothing>(RequestHeader(0x00, 0xB2, record, p2), null, 0))

    override fun send(command: ReaderCommand): Boolean = exchange(command).isSuccessful

    override fun exchange(command: ReaderCommand): CardResponse = CardResponse(connector.execute(command)?.content)
}
