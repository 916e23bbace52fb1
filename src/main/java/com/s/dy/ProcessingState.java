package com.s.dy;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.engine.common.Clearable;
import com.engine.emv.KernelState;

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
}
