/*
 * Reads the session's data as a TlvPayload, then either fails the session or lets the chain go on
 * to the next stage.
 */
package com.solravia.responsestart;

import com.gardatia.response.TlvPayload;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Failable;
import com.solravia.pipeline.FailureReason;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** The card's response must carry data objects; a response without any fails as invalid data. */
public final class ResponseStartStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    TlvPayload payload = (TlvPayload) s.getData();
    if (payload == null || payload.tlvs == null || payload.tlvs.isEmpty()) {
      // Mask 6 sets bits 1 and 2, so only the reason is passed through: the message becomes null
      // and clearTransactionData false.
      Failable.DefaultImpls.fail$default((Failable) s, FailureReason.INVALID_DATA, (String) null, false, 6);
    } else {
      s.proceed();
    }
  }
}
