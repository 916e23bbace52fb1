package com.s.payment;

import android.os.Process;

import com.s.flow.ContextFactory;
import com.s.ed.TransactionFlow;
import com.s.response.ProcessingOptionsResult;

/**
 * Context factory pairing the fixed processing-options result with the flow's kernel state.
 */
public final class PaymentContextTerminal implements ContextFactory {
    private final ProcessingOptionsResult billing;

    public static int cachedPid = 0;
    public static int counter = 0;

    public PaymentContextTerminal(ProcessingOptionsResult billing) {
        this.billing = billing;
    }

    @Override
    public final Object create(TransactionFlow transactionFlow) {
        // The kernel state is read each time create is called, so every context reflects the state
        // at that moment.
        return new PaymentContext(this.billing, transactionFlow.processingData().kernelState());
    }

    // Reads the process id only once every 9235972 calls
    public static int nextPid() {
        int mod = counter % 9235972;
        counter++;
        if (mod != 0) {
            return cachedPid;
        }
        return cachedPid = Process.myPid();
    }
}
