/*
 * Hands each flow to a freshly created CvmProcessingStep, so all of the cardholder verification
 * happens there.
 */
package com.s.verification;

import com.s.cvm.CvmProcessingStep;
import com.s.ed.TransactionFlow;
import com.s.flow.Step;

/** Verifies the cardholder (see {@link CvmProcessingStep}). */
public final class VerificationStep implements Step {
    @Override
    public void process(TransactionFlow flow) {
        new CvmProcessingStep().process(flow);
    }
}
