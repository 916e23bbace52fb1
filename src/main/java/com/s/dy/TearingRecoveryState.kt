package com.s.dy

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.support.carddata.CardData
import com.engine.emv.KernelState
import com.engine.state.StateTag
import com.engine.state.StateUpdate

class TearingRecoveryState private constructor(private var  _data: TearingRecoveryRecord): ProcessingState {

    private constructor(builder: TearingRecoveryRecord.Builder): this(builder.build())

    /** Where the kernel stands in the transaction this state belongs to. */
    private var kernelState: KernelState = KernelState.IDLE

    /**
     * Starts with index 0, no AID and no extra TLV.
     */
    constructor(): this(TearingRecoveryRecord.Builder(CardData(null as ByteArray?), 0))

    override fun index(): Int {
        return  _data.index
    }

    override fun getCardData(): CardData {
        return  _data.cardData
    }

    override fun extraTlv(): Tlv? {
        return  _data.extraTlv
    }

    /** Whether the kept record holds a value for the tag: a card data entry or the extra TLV. */
    override fun hasTag(tag: StateTag): Boolean =
        _data.cardData.find(tag.tag)?.value != null || _data.extraTlv?.tag == tag.tag

    /** While the kernel processes the card, the transaction cannot complete. */
    override fun isProcessing(): Boolean = kernelState == KernelState.PROCESSING

    /** The step of the kept record: its index. */
    override fun getStep(): Int = _data.index

    /** Keeps the record that the update names, as [restore] does. */
    override fun apply(state: StateUpdate) = restore(state.record)

    override fun setKernelState(state: KernelState) {
        kernelState = state
    }

    override fun getKernelState(): KernelState = kernelState

    /** The kept extra TLV, or an empty one when none is kept. */
    override fun getTlv(): Tlv = _data.extraTlv ?: Tlv(null)

    /**
     * A null AID and an empty AID both count as empty.
     */
    override fun isEmpty(): Boolean = _data.cardData.entries.isEmpty() &&
            (_data.aid == null || _data.aid!!.isEmpty()) &&
            _data.cardFeatureDescriptor.content == null &&
            _data.versionNumber.content == null

    // Copies the stored value of each matching entry into the given card data.
    override fun fetchCardData(source: CardData) {
        source.forEachEntry {
            // Entries the stored record lacks become null, and stored bytes are copied so they are
            // not shared with the caller.
            it.value = _data.cardData.find(it.descriptor.id)?.value?.copyOf()
        }
    }

    override fun restore(settings: TearingRecoveryRecord) {
        // The builder copies the descriptor and version bytes, so clearing this state leaves those
        // in settings untouched.
        _data = TearingRecoveryRecord.Builder(settings).build()
    }

    override fun matches (context: TearingRecoveryLogMatchingData): Boolean {
        // A stored record with no descriptor never matches. A stored version with no content
        // compares as an empty array.
        return context.candidateAid == _data.aid &&
               _data.cardFeatureDescriptor.content != null &&
               context.cardFeatureDescriptor != null &&
               _data.cardFeatureDescriptor.content!!.contentEquals(context.cardFeatureDescriptor.toByteArray()) &&
               context.cardVersionNumber != null &&
               context.cardVersionNumber.content != null &&
               context.cardVersionNumber.content!!.contentEquals(_data.versionNumber.content ?: ByteArray(0))
    }

    override fun clear() {
        _data.cardFeatureDescriptor.clear()
        _data.versionNumber.clear()
        _data.cardData.clear()
        _data.extraTlv?.clear()
        _data.aid = null
        // Index goes back to 0, as in a freshly built state.
        _data.index = 0
    }

    override fun toString(): String = _data.toString()

    override fun hashCode(): Int = _data.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is TearingRecoveryState && _data == other._data)

}
