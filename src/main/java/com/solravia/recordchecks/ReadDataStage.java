/*
 * A pipeline step that runs the read-data sub-chain on the session: the start, record storage,
 * response parsing and end stages, in that order. The stages are built fresh on each call, and
 * contexts come from a ReadDataContextFactory held for the life of the step.
 */
package com.solravia.recordchecks;

import com.solravia.chain.Chain;
import com.solravia.pipeline.ChainBuilder;
import com.solravia.pipeline.ContextFactory;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;
import com.solravia.readdata.ReadDataContextFactory;
import com.solravia.readend.ReadEndStage;
import com.solravia.readstart.ReadStartStage;
import com.s.bk.RecordStorageStage;
import com.solravia.response.ResponseParsingStage;

public final class ReadDataStage implements Step {
  private final ReadDataContextFactory contextFactory;

  private ReadDataStage(ReadDataContextFactory factory) {
    this.contextFactory = factory;
  }

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  /**
   * The public constructor supplies a new factory, while the private one accepts any factory.
   */
  public ReadDataStage() {
    this(new ReadDataContextFactory());
  }

  @Override
  public void process(StepSession s) {
    s.runChain((ContextFactory) this.contextFactory, (Chain) new ChainBuilder()
        .add(new ReadStartStage())
        .add(new RecordStorageStage())
        .add(new ResponseParsingStage())
        .add(new ReadEndStage()));
  }
}
