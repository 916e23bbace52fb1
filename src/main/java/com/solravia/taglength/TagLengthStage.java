/*
 * Scans the session's payload for the first data object whose tag equals the configured tag's
 * text, then either fails the session as invalid data or proceeds. Built without a range, the
 * stage checks only that the object is present and has a value.
 */
package com.solravia.taglength;

import com.gardatia.response.TlvPayload;
import com.solravia.chain.Chain;
import com.solravia.pipeline.Failable;
import com.solravia.pipeline.FailureReason;
import com.solravia.pipeline.Step;
import com.solravia.pipeline.StepSession;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import kotlin.ranges.IntRange;

/**
 * The card's response must hold the data object {@code tag}, with a value length in {@code length}
 * when one is given; otherwise the response fails as invalid data.
 */
public final class TagLengthStage implements Step {
  private final Build tag;
  private final IntRange length;

  public TagLengthStage(Build tag, IntRange length) {
    this.tag = tag;
    this.length = length;
  }

  public TagLengthStage(Build tag) {
    this(tag, null);
  }

  @Override
  public void handle(Chain chain, Object o) {
    Step.DefaultImpls.handle(this, chain, (StepSession) o);
  }

  @Override
  public void process(StepSession s) {
    TlvPayload payload = (TlvPayload) s.getData();
    Tlv found = null;
    if (payload != null && payload.tlvs != null) {
      for (Tlv tlv : payload.tlvs) {
        // Only the first match counts; a later object with the same tag is never examined.
        if (tlv.getTag().equals(tag.Billing())) {
          found = tlv;
          break;
        }
      }
    }
    // With a range of 1..2, a value of length 3 fails here; with no range, a present value of any
    // length passes.
    if (found == null || found.getContent() == null || (length != null && !length.contains(found.getLength()))) {
      Failable.DefaultImpls.fail$default((Failable) s, FailureReason.INVALID_DATA, (String) null, false, 6);
    } else {
      s.proceed();
    }
  }
}
