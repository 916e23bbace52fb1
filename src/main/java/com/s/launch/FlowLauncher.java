/*
 * Contract for registering a kernel callback per AID and for starting a transaction session in one
 * of four flow variants.
 */
package com.s.launch;

import com.s.av.KernelCallback;
import com.s.session.TransactionSession;

public interface FlowLauncher {
    void registerKernel(com.talrolio.mpos.sdk.cardreader.entrypoint.model.Billing aid, KernelCallback kernelCallback);
    void startFullFlow(TransactionSession flow);
    void startSimpleFlow(TransactionSession flow);
    void startLengthCheckFlow(TransactionSession flow);
    void startResumedFlow(TransactionSession flow);
}
