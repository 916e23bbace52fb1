/*
 * A pipeline step that parses the card response held in the processing data. With no APDU, the
 * session completes at once. Otherwise a sub-chain checks tag lengths between the start and end
 * stages, with contexts from a ResponseContextFactory built on that APDU. It also offers a process
 * uid sample that is refreshed only on some calls.
 */
package com.solravia.response;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.solravia.apdu.Apdu;
import com.solravia.chain.Chain;
import com.solravia.pipeline.ChainBuilder;
import com.solravia.pipeline.ContextFactory;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;
import com.solravia.responsecontext.ResponseContextFactory;
import com.solravia.responseend.ResponseEndStage;
import com.solravia.responsestart.ResponseStartStage;
import com.solravia.taglength.TagLengthStage;

import kotlin.ranges.IntRange;

public final class ResponseParsingStage implements Step {
  public static int lastUid;
  public static int callCount;
  private final int aipLength = 2;
  private final int atcLength = 2;
  private final int cidLength = 1;
  private final int cprLength = 2;

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    Apdu apdu = s.getProcessingData().at;
    if (apdu == null) {
      // A missing APDU is not treated as a failure: the session is completed and no sub-chain
      // runs.
      s.complete();
      return;
    }
    // Each length rule is an inclusive IntRange with equal bounds, so AIP, ATC and CPR must be
    // exactly 2 bytes and CID exactly 1 byte. Issuer application data is added without a range.
    s.runChain((ContextFactory) new ResponseContextFactory(apdu), (Chain) new ChainBuilder<>()
        .add(new ResponseStartStage())
        .add(new TagLengthStage(Build.APPLICATION_INTERCHANGE_PROFILE, new IntRange(this.aipLength, this.aipLength)))
        .add(new TagLengthStage(Build.APPLICATION_TRANSACTION_COUNTER_ATC, new IntRange(this.atcLength, this.atcLength)))
        .add(new TagLengthStage(Build.ISSUER_APPLICATION_DATA))
        .add(new TagLengthStage(Build.CRYPTOGRAM_INFORMATION_DATA, new IntRange(this.cidLength, this.cidLength)))
        .add(new TagLengthStage(Build.CARD_PROCESSING_REQUIREMENTS_CPR, new IntRange(this.cprLength, this.cprLength)))
        .add(new ResponseEndStage()));
  }

  // Refreshes the cached process uid once every 7994357 calls.
  public static int uidSample() {
    // As with the other samplers, count 0 refreshes the value and the next 7994356 calls reuse the
    // cached uid.
    int i = callCount % 7994357;
    callCount++;
    if (i != 0) {
      return lastUid;
    }
    return lastUid = android.os.Process.myUid();
  }
}
