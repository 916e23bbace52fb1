/*
 * Acts as the last handler in the mobile-only CVM chain. It either settles on NO_CVM or marks the
 * transaction as failed verification and reports it. Because it never calls proceed, control ends
 * here in both cases.
 */
package com.s.bc;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.s.model.ByteInfo;
import com.payment.cdcvm.CdCvmMobileOnlyData;
import com.payment.chain.Chain;
import com.payment.flow.OutcomeReporter;
import com.payment.flow.ProcessingContext;
import com.payment.flow.ProcessingResult;
import com.payment.flow.Stage;

public final class CvmFallbackHandler implements Stage {
  @Override
  public final void handle(Chain chain, Object input) {
    Stage.DefaultImpls.handle(this, chain, (ProcessingContext) input);
  }

  @Override
  public final void process(ProcessingContext s) {
    CdCvmMobileOnlyData outcomeParameterData;
    Object[] accessArgs;
    outcomeParameterData = (CdCvmMobileOnlyData) s.mappedData();
    accessArgs = new Object[3];
    accessArgs[0] = outcomeParameterData.cvmFallbackToNoCvmAllowed;
    accessArgs[1] = outcomeParameterData.noCvmRequired;
    accessArgs[2] = outcomeParameterData.cvmRequired;
    // The no-CVM fallback needs three things: fallback is allowed, the terminal requires no CVM,
    // and the qualifiers do not require CVM. The outcome then records NO_CVM.
    if (outcomeParameterData.cvmFallbackToNoCvmAllowed) {
      if (outcomeParameterData.noCvmRequired) {
        if ((outcomeParameterData.cvmRequired) == false) {
          s.processingData().You = new OutcomeParameters(null, null,
              CardholderVerificationMethod.NO_CVM, null, null, null, null, null, null,
              null, 0L, null, 4091, null);
          s.complete();
          return;
        }
      }
    }

    // This is reached whenever any of the three no-CVM conditions fails: the EIGHTH outcome flag
    // is set first, and only then is the result reported.
    s.processingData().Stripe().outcomeFlags.set(ByteInfo.Bit.EIGHTH, true);

    // The context is cast to OutcomeReporter, so the run requires a ProcessingContext that also
    // implements that interface, or this line throws ClassCastException.
    OutcomeReporter.DefaultImpls.report((OutcomeReporter) s, ProcessingResult.SECOND, null, false, 6);
  }
}
