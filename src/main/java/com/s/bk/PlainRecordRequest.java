package com.s.bk;

import com.solravia.pipeline.StepSession;
import com.solravia.readdata.ReadDataContext;

/** GET PROCESSING OPTIONS with the PDOL data only (P1 and P2 zero): no data storage record to write. */
public final class PlainRecordRequest extends RecordRequest {
  public PlainRecordRequest(StepSession<ReadDataContext> s) {
    super(s);
  }

  @Override
  protected void prepare() {
    process(null);
  }

  @Override
  protected int parameter() {
    return 0;
  }
}
