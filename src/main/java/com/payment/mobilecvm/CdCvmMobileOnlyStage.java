/*
 * Runs the mobile-only cardholder verification step by building a chain of three handlers and
 * passing it to the context together with a mapper. The handlers cast mappedData() to
 * CdCvmMobileOnlyData, the type this stage's mapper produces. Each handler either sets an outcome
 * and calls complete, or hands control on.
 */
package com.payment.mobilecvm;

import com.payment.cdcvm.CdCvmMobileOnlyData;
import com.payment.cdcvm.CdCvmMobileOnlyDataMapper;
import com.payment.chain.Chain;
import com.payment.chain.ChainLink;
import com.s.bc.ConfirmationCodeHandler;
import com.s.bc.CvmFallbackHandler;
import com.s.bc.SignatureCvmHandler;
import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;
import com.payment.flow.Stage;
import com.payment.flow.StageChain;

public final class CdCvmMobileOnlyStage implements Stage {
  private final DataMapper<CdCvmMobileOnlyData> mapper;

  /**
   * The mapper is injected here, and the public constructor supplies CdCvmMobileOnlyDataMapper as
   * the default.
   */
  private CdCvmMobileOnlyStage(DataMapper<CdCvmMobileOnlyData> mapper) {
    this.mapper = mapper;
  }

  @Override
  public final void handle(Chain chain, Object input) {
    Stage.DefaultImpls.handle(this, chain, (ProcessingContext) input);
  }

  public CdCvmMobileOnlyStage() {
    this((DataMapper) (new CdCvmMobileOnlyDataMapper()));
  }

  @Override
  public final void process(ProcessingContext s) {
    // The order sets priority: a verified confirmation code wins, then signature, and the fallback
    // handler last either picks NO_CVM or reports a failure.
    StageChain<ProcessingContext> chain = new StageChain<ProcessingContext>()
        .add((ChainLink) (new ConfirmationCodeHandler()))
        .add((ChainLink) (new SignatureCvmHandler()))
        .add((ChainLink) (new CvmFallbackHandler()));
    s.run(this.mapper, (Chain) (chain));
  }
}
