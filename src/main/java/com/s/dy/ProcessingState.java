package com.s.dy;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.engine.emv.KernelState;
import com.engine.state.StateTag;
import com.engine.state.StateUpdate;
import com.s.api.Clearable;
import com.s.ea.AidInfoList;

/**
 * State machine view that can also be cleared through Clearable.
 */
public interface ProcessingState extends Clearable {
    boolean hasTag(StateTag tag);

    boolean isProcessing();

    int getStep();

    void apply(StateUpdate state);

    void setKernelState(KernelState state);

    KernelState getKernelState();

    Tlv getTlv();

    /** The index of the kept record. */
    int index();

    AidInfoList getCardData();

    Tlv extraTlv();

    /** Whether no torn transaction is kept. */
    boolean isEmpty();

    /** Copies the kept values into the matching entries of {@code source}. */
    void fetchCardData(AidInfoList source);

    /** Keeps a copy of {@code record}. */
    void restore(TearingRecoveryRecord record);

    /** Whether the kept record is of the card described by {@code data}. */
    boolean matches(TearingRecoveryLogMatchingData data);
}
