package com.solravia.readend;

import com.gardatia.response.TlvPayload;
import com.solravia.apdu.Apdu;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

/** Ends GET PROCESSING OPTIONS: the data objects of the card's response join the transaction's data. */
public final class ReadEndStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    Apdu apdu = s.getProcessingData().at;
    TlvPayload payload = apdu != null ? apdu.getPayload() : null;
    if (payload != null) {
      s.getProcessingData().addTlvs(payload.tlvs);
    }
    s.proceed();
  }
}
