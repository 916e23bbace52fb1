/*
 * A record request for sessions whose processing data holds Billing_3 storage. At construction it
 * reads a record number from the storage's As bytes. During prepare it passes the storage's
 * Billing TLV to process. Its result appends the record number together with a command template
 * TLV followed by the payload.
 */
package com.s.bk;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.solravia.apdu.Apdu;
import com.solravia.pipeline.StepSession;
import com.solravia.readdata.ReadDataContext;
import com.solravia.util.ByteUtils;

import kotlin.collections.ArraysKt;

public final class StoredRecordRequest extends RecordRequest {
  private final StepSession<ReadDataContext> session;
  private final int recordFlag = 128;
  private final int recordNumber;

  public StoredRecordRequest(StepSession<ReadDataContext> s) {
    super(s);
    this.session = s;
    int i;
    DataStorage storage = this.session.getProcessingData().Billing_3;
    if (storage != null) {
      i = ByteUtils.toInt(storage.As);
    } else {
      // Without storage, the record number falls back to 0, which gives a parameter of 128.
      i = 0;
    }
    this.recordNumber = i;
  }

  @Override
  protected void prepare() {
    DataStorage storage = this.session.getProcessingData().Billing_3;
    process(storage != null ? storage.Billing : null);
  }

  @Override
  protected int parameter() {
    // Sets bit 128 on the record number. For example, record number 3 gives 3 | 128 = 131.
    return this.recordNumber | this.recordFlag;
  }

  @Override
  protected Apdu createResult() {
    return super.createResult().append(this.recordNumber, ArraysKt.plus(new Tlv(Build.COMMAND_TEMPLATE.Billing(), templateValue(), 0, 0, 12, null).toByteArray(), payload()));
  }
}
