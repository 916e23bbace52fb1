/*
 * A pipeline step that proceeds only when the context's extra TLV exists and has content. A null
 * TLV, or a TLV whose content is null, halts the chain.
 */
package com.s.bh;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.solravia.chain.Chain;
import com.solravia.context.ProcessingContext;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

public final class TlvContentStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    Tlv tlv = ((ProcessingContext) s.getData()).extra;
    if ((tlv != null ? tlv.getContent() : null) == null) {
      s.halt();
    } else {
      s.proceed();
    }
  }
}
