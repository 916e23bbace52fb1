/*
 * A pipeline step that lets the session proceed only when the processing context holds an afloat
 * value. A null afloat halts the chain instead.
 */
package com.s.bh;

import com.solravia.chain.Chain;
import com.solravia.context.ProcessingContext;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

public final class AfloatPresenceStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    if (((ProcessingContext) s.getData()).afloat == null) {
      s.halt();
    } else {
      s.proceed();
    }
  }
}
