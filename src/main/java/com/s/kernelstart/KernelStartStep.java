/*
 * Opens the kernel chain: process reads the EMV parameters from the Kernel input's configuration
 * and then calls next. currentPid returns a process id held in the static cachedPid, with
 * refreshes counted by the static counter.
 */
package com.s.kernelstart;

import com.s.chain.StepChain;
import com.s.core.Kernel;
import com.s.flow.FlowStep;
import com.s.ed.TransactionFlow;

public final class KernelStartStep implements FlowStep {
    public static int counter;
    public static int cachedPid;


    @Override
    public final void process(TransactionFlow flow) {
        var emvParameters = ((Kernel) flow.input()).configuration().emvParameters;
        flow.next();
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

    // Re-reads the process id only once every 8086606 calls
    public static int currentPid() {
        // On the first call counter is 0, so i is 0 and cachedPid is filled before any cached
        // value is returned.
        int i = counter % 8086606;
        counter = counter + 1;
        if (i != 0) {
            return cachedPid;
        }
        cachedPid = android.os.Process.myPid();
        return cachedPid;
    }
}
