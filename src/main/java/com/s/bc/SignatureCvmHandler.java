/*
 * Serves as the middle handler of the mobile-only CVM chain. It reads the shared
 * CdCvmMobileOnlyData, and if both conditions hold, it records a SIGNATURE outcome and completes.
 * Otherwise it calls proceed and leaves the outcome untouched.
 */
package com.s.bc;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.payment.cdcvm.CdCvmMobileOnlyData;
import com.payment.chain.Chain;
import com.payment.flow.ProcessingContext;
import com.payment.flow.Stage;

/**
 * Selects signature verification when fallback to signature is allowed and signature is supported.
 */
public final class SignatureCvmHandler implements Stage {
  @Override
  public final void handle(Chain chain, Object input) {
    Stage.DefaultImpls.handle(this, chain, (ProcessingContext) input);
  }

  @Override
  public final void process(ProcessingContext s) {
    Object[] accessArgs = new Object[1];
    Object[] accessArgs1 = new Object[1];
    CdCvmMobileOnlyData outcomeParameterData1;
    outcomeParameterData1 = (CdCvmMobileOnlyData) s.mappedData();
    accessArgs1[0] = outcomeParameterData1.cvmFallbackToSignatureAllowed;
    accessArgs[0] = outcomeParameterData1.signatureSupported;
    // Both flags must be true: a terminal that allows fallback but lacks signature support, or the
    // reverse, falls through to proceed.
    if (outcomeParameterData1.cvmFallbackToSignatureAllowed && outcomeParameterData1.signatureSupported) {
      s.processingData().You = new OutcomeParameters(null, null, CardholderVerificationMethod.SIGNATURE,
          null, null, null, null, null, null, null, 0L, null, 4091, null);
      // Complete runs only after the outcome is written, matching the order used by the other
      // handlers.
      s.complete();
    } else {
      s.proceed();
    }
  }
}
