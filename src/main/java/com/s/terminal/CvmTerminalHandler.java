/*
 * Runs terminal-side processing as one stage by building a six-link StageChain and handing it,
 * with a CardData mapper, to the context's run method. The links go from processing flags through
 * checks, rules, data and TLV content to the result.
 */
package com.s.terminal;

import com.payment.chain.Chain;
import com.payment.chain.ChainLink;
import com.payment.config.CardData;
import com.s.config.CardDataTerminal;
import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;
import com.payment.flow.Stage;
import com.payment.flow.StageChain;
import com.s.bh.ProcessingFlagsStage;
import com.payment.terminalstages.TerminalCheckStage;
import com.payment.terminalstages.TerminalDataStage;
import com.payment.terminalstages.TerminalResultStage;
import com.payment.terminalstages.TerminalRulesStage;
import com.s.bh.TlvContentStage;

public final class CvmTerminalHandler implements Stage {
  private final DataMapper<CardData> mapper;

  /**
   * The mapper is injected here, and the public constructor defaults it to CardDataTerminal.
   */
  private CvmTerminalHandler(DataMapper<CardData> mapper) {
    this.mapper = mapper;
  }

  @Override
  public final void handle(Chain chain, Object input) {
    Stage.DefaultImpls.handle(this, chain, (ProcessingContext) input);
  }

  public CvmTerminalHandler() {
    this((DataMapper) (new CardDataTerminal()));
  }

  @Override
  public final void process(ProcessingContext s) {
    // Links run in the order they are added, so TerminalResultStage stays last, after every
    // earlier stage has had its turn.
    StageChain<ProcessingContext> chain = new StageChain<ProcessingContext>()
        .add((ChainLink) (new ProcessingFlagsStage()))
        .add((ChainLink) (new TerminalCheckStage()))
        .add((ChainLink) (new TerminalRulesStage()))
        .add((ChainLink) (new TerminalDataStage()))
        .add((ChainLink) (new TlvContentStage()))
        .add((ChainLink) (new TerminalResultStage()));
    s.run(this.mapper, ((Chain) (chain)));
  }
}
