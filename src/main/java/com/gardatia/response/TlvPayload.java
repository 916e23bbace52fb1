package com.gardatia.response;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/** The data objects a card response carried. */
public final class TlvPayload {
    public final List<Tlv> tlvs;

    public TlvPayload(List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
