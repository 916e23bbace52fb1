package com.solravia.responseend;

import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** Every check of the response passed: the response checks complete and the reading goes on. */
public final class ResponseEndStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    s.complete();
  }
}
