/*
 * A pipeline step that clears the deployment, development and experience flags on the session's
 * processing data and then proceeds. Later steps therefore see all three as false, whatever
 * earlier steps set.
 */
package com.s.bh;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

public final class ProcessingFlagsStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    // The argument array is filled but not used further.
    Object[] args = new Object[3];
    ProcessingData processingFlags = s.getProcessingData();
    processingFlags.deployment = false;
    processingFlags.development = false;
    processingFlags.experience = false;
    args[0] = Boolean.valueOf(processingFlags.deployment);
    args[1] = Boolean.valueOf(processingFlags.development);
    args[2] = Boolean.valueOf(processingFlags.experience);
    // Proceeds unconditionally, so this step never halts or fails.
    s.proceed();
  }
}
