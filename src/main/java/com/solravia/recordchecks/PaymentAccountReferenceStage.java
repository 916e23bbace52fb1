/*
 * A record check step that looks up the payment account reference tag in the session's TagStore.
 * It works out whether the tag is present and whether its length equals 29, then proceeds in every
 * case, so neither result changes the flow. It also offers a sample of the runtime's maximum heap
 * size that is refreshed only on some calls.
 */
package com.solravia.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;
import com.solravia.tagstore.TagStore;

public final class PaymentAccountReferenceStage implements Step {
  public static int lastMaxMemory;
  public static int callCount;
  private final int expectedLength = 29;

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    Tlv tlv = ((TagStore) s.getData()).find(Build.PAYMENT_ACCOUNT_REFERENCE.Billing());
    boolean missing = tlv.getContent() == null;
    boolean lengthMatches = tlv.getLength() == this.expectedLength;
    // The argument array is filled but not used further.
    Object[] args = new Object[4];
    args[0] = Build.PAYMENT_ACCOUNT_REFERENCE.Billing();
    args[1] = Boolean.valueOf(!missing);
    args[2] = Integer.valueOf(tlv.getLength());
    args[3] = Boolean.valueOf(lengthMatches);
    s.proceed();
  }

  // Refreshes the cached maximum heap size once every 5118788 calls.
  public static int maxMemorySample() {
    // The first call (count 0) refreshes the value. Calls 1 through 5118787 return the cached
    // value, and call 5118788 refreshes again.
    int i = callCount % 5118788;
    callCount++;
    if (i != 0) {
      return lastMaxMemory;
    }
    return lastMaxMemory = (int) Runtime.getRuntime().maxMemory();
  }
}
