/*
 * A pipeline step that chooses how to issue the record request. When the processing data holds a
 * Billing_3 storage whose Billing TLV has content, it uses a StoredRecordRequest, otherwise a
 * PlainRecordRequest, and then executes the chosen request.
 */
package com.s.bk;

import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;

public final class RecordStorageStage implements Step {
  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    boolean hasStoredRecord = false;
    DataStorage storage = s.getProcessingData().Billing_3;
    if (storage != null && storage.Billing.getContent() != null) {
      hasStoredRecord = true;
    }
    // The argument array is filled but not used further.
    Object[] args = new Object[1];
    args[0] = Boolean.valueOf(hasStoredRecord);
    RecordRequest request;
    if (hasStoredRecord) {
      request = new StoredRecordRequest(s);
    } else {
      request = new PlainRecordRequest(s);
    }
    // This step never calls proceed or halt itself, so advancing the session depends on execute.
    request.execute();
  }
}
