/*
 * Installs the ordered step chain that a kernel runs for this contactless kernel: configure hands
 * the kernel a ChainBuilder holding fifteen steps, from KernelStartStep through CvmProcessingStep
 * to the closing AnalysisChain, and toString gives a fixed label. KernelCallback's default process
 * calls configure before kernel.start, so the chain is in place before the kernel starts.
 */
package com.s.av;

import com.s.core.Kernel;
import com.s.flow.ChainBuilder;

public final class DpasClKernel implements KernelCallback {

    @Override
    public final void configure(Kernel kernel) {
        // A fresh instance of each step is built on every configure call, so no step object is
        // shared between kernels.
        kernel.setSteps(new ChainBuilder()
                .add(new com.s.kernelstart.KernelStartStep())
                .add(new com.s.terminal.CvmTerminalHandler())
                .add(new com.s.thirdstep.ThirdKernelStep())
                .add(new com.s.fourthstep.FourthKernelStep())
                .add(new com.s.fifthstep.FifthKernelStep())
                .add(new com.s.sixthstep.SixthKernelStep())
                .add(new com.s.seventhstep.SeventhKernelStep())
                .add(new com.s.session.SessionHandler())
                .add(new com.s.ninthstep.NinthKernelStep())
                .add(new com.s.tenthstep.TenthKernelStep())
                .add(new com.payment.sda.SignedDataAuthenticationStep())
                .add(new com.s.cvm.CvmProcessingStep())
                .add(new com.s.thirteenthstep.ThirteenthKernelStep())
                .add(new com.s.fourteenthstep.FourteenthKernelStep())
                .add(new com.sdk.processing.AnalysisChain())
        );
    }

    @Override
    public final String toString() {
        return "DPasClKernel";
    }
}
