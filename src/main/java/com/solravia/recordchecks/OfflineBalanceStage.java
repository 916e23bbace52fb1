/*
 * A record check step that looks up the offline balance tag in the session's TagStore. It fails
 * with INVALID_DATA only when the tag has content but its length is not 6. An absent balance, or
 * one of exactly 6 bytes, lets the session proceed.
 */
package com.solravia.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Failable;
import com.solravia.pipeline.FailureReason;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;
import com.solravia.tagstore.TagStore;

public final class OfflineBalanceStage implements Step {
  private final int expectedLength = 6;

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    // The result of find is used without a null check, and absence is judged from null content
    // rather than from a null Tlv.
    Tlv tlv = ((TagStore) s.getData()).find(Build.OFFLINE_BALANCE_FOR_D_PAS.Billing());
    byte[] content = tlv.getContent();
    boolean missing = content == null;
    boolean lengthMatches = tlv.getLength() == this.expectedLength;
    // The argument array is filled but not used further.
    Object[] args = new Object[4];
    args[0] = Build.OFFLINE_BALANCE_FOR_D_PAS.Billing();
    args[1] = Boolean.valueOf(!missing);
    args[2] = Integer.valueOf(tlv.getLength());
    args[3] = Boolean.valueOf(lengthMatches);
    // A present balance with an unexpected length fails the step.
    if (!(missing || lengthMatches)) {
      Failable.DefaultImpls.fail$default((Failable) s, FailureReason.INVALID_DATA, (String) null, false, 6);
    } else {
      s.proceed();
    }
  }
}
