package com.s.payment;

import com.engine.emv.KernelState;
import com.s.response.ProcessingOptionsResult;

/** The card's GET PROCESSING OPTIONS result, with where the kernel stood when it came. */
public final class PaymentContext {
    public final ProcessingOptionsResult billing;
    public final Settings settings;

    public PaymentContext(ProcessingOptionsResult billing, KernelState kernelState) {
        this.billing = billing;
        this.settings = new Settings(kernelState);
    }

    public static final class Settings {
        private final KernelState kernelState;

        Settings(KernelState kernelState) {
            this.kernelState = kernelState;
        }

        /** The kernel is processing the transaction. */
        public boolean isEnabled() {
            return kernelState == KernelState.PROCESSING;
        }
    }
}
