package com.s.bk;

import com.s.reader.CardResponse;
import com.s.reader.ReaderSession;
import com.solravia.apdu.Apdu;
import com.solravia.pipeline.Failable;
import com.solravia.pipeline.FailureReason;
import com.solravia.pipeline.StepSession;
import com.solravia.readdata.ReadDataContext;
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest;
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import kotlin.collections.ArraysKt;

/**
 * GET PROCESSING OPTIONS (80 A8): the PDOL data in a command template, followed by the data object
 * of {@link #process}, if any. A successful answer becomes the transaction's GPO exchange and the
 * reading goes on; a card that does not answer with 9000 fails the reading as invalid data.
 */
public abstract class RecordRequest {
  private final StepSession<ReadDataContext> session;
  private Tlv processed;

  protected RecordRequest(StepSession<ReadDataContext> s) {
    this.session = s;
  }

  public final void execute() {
    prepare();
  }

  /** Finds what the command carries besides the PDOL data and hands it to {@link #process}. */
  protected abstract void prepare();

  /** P2 of the command. */
  protected abstract int parameter();

  /** Sends the command with {@code tlv} (or nothing) after the command template. */
  protected final void process(Tlv tlv) {
    this.processed = tlv;
    send(createResult());
  }

  protected Apdu createResult() {
    byte[] header = {(byte) 0x80, (byte) 0xA8, 0, (byte) parameter()};
    return new Apdu(header, ArraysKt.plus(new Tlv(Build.COMMAND_TEMPLATE.Billing(), templateValue(), 0, 0, 12, null).toByteArray(), payload()));
  }

  /** The PDOL data. */
  protected final byte[] templateValue() {
    return session.getData().pdolData;
  }

  /** The encoded data object given to {@link #process}; empty without one. */
  protected final byte[] payload() {
    return processed != null ? processed.toByteArray() : new byte[0];
  }

  private void send(final Apdu apdu) {
    ReaderSession reader = session.getProcessingData().getReaderSession();
    ApduRequest<Object> request = new ApduRequest<Object>(new RequestHeader(0, 0, 0, 0), null, null) {
      @Override
      public byte[] toByteArray() {
        return apdu.command();
      }
    };
    CardResponse response = reader != null ? reader.exchange(request) : new CardResponse(null);
    if (!response.isSuccessful()) {
      Failable.DefaultImpls.fail$default((Failable) session, FailureReason.INVALID_DATA, (String) null, false, 6);
      return;
    }
    apdu.setResponse(response.getData());
    session.getProcessingData().at = apdu;
    session.proceed();
  }
}
