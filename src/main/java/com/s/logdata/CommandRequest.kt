package com.s.logdata

import com.sdk.tlv.TlvSource
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * What an extended logging stage sends: the PDOL data template, the stage's code, and the
 * selected AID, CA key index, cardholder name and the logging data the merchant returned.
 */
class CommandRequest(
    val template: TlvSource,
    val code: Int,
    val aid: String?,
    val caPublicKeyIndex: Tlv,
    val holderName: Tlv,
    val sessionId: Tlv?
) {
    class Builder(private val template: TlvSource, private val code: Int) {
        var aid: String? = null
        val caPublicKeyIndex = Tlv(EmvTag.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD.tag())
        val holderName = Tlv(EmvTag.CARDHOLDER_NAME.tag())
        var sessionId: Tlv? = null

        fun build(): CommandRequest = CommandRequest(template, code, aid, caPublicKeyIndex, holderName, sessionId)
    }

    /** The command data of a running transaction: the latest request, replaced stage by stage. */
    class Holder {
        private var request: CommandRequest? = null

        fun update(request: CommandRequest) {
            this.request = request
        }

        fun code(): Int = request?.code ?: 0

        fun template(): TlvSource = request?.template ?: EmptySource

        fun extraTlv(): Tlv? = request?.sessionId
    }

    private object EmptySource : TlvSource {
        override fun getTlvs(): List<Tlv> = emptyList()

        override fun toByteArray(): ByteArray = ByteArray(0)

        override fun clear() {
        }
    }
}
