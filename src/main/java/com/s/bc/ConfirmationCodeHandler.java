/*
 * Finishes verification with CONFIRMATION_CODE_VERIFIED when a confirmation code was performed and
 * did not fail. In every other case it calls proceed without writing an outcome.
 */
package com.s.bc;

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters;
import com.payment.cdcvm.CdCvmMobileOnlyData;
import com.payment.chain.Chain;
import com.payment.flow.ProcessingContext;
import com.payment.flow.Stage;

public final class ConfirmationCodeHandler implements Stage {
  @Override
  public final void handle(Chain chain, Object input) {
    Stage.DefaultImpls.handle(this, chain, (ProcessingContext) input);
  }

  @Override
  public final void process(ProcessingContext s) {
    Object[] accessArgs = new Object[1];
    CdCvmMobileOnlyData outcomeParameterData;
    outcomeParameterData = (CdCvmMobileOnlyData) s.mappedData();
    accessArgs[0] = outcomeParameterData.ccvPerformed;
    // Performed but failed counts the same as not performed: the failed check must also pass
    // before the code can be accepted.
    if (outcomeParameterData.ccvPerformed) {
      accessArgs = new Object[1];
      accessArgs[0] = outcomeParameterData.ccvPerformedAndFailed;
      if (!outcomeParameterData.ccvPerformedAndFailed) {
        // The outcome is written into processing data before complete, so the result is already
        // stored when the flow finishes.
        s.processingData().You = new OutcomeParameters(null, null,
            CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED, null, null, null, null, null, null,
            null, 0L, null, 4091, null);
        // The return keeps proceed from running after complete.
        s.complete();
        return;
      }
    }

    s.proceed();
  }
}
