package com.solravia.readstart;

import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** Starts GET PROCESSING OPTIONS afresh: an earlier exchange (of a restarted transaction) is dropped. */
public final class ReadStartStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    s.getProcessingData().at = null;
    s.proceed();
  }
}
