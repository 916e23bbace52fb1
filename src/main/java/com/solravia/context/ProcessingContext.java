package com.solravia.context;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

/**
 * The selected application's FCI as the CVM terminal stages read it: the DF name, the proprietary
 * template ({@link #afloat}), its issuer discretionary data ({@link #extra}) and its own data, and
 * whether the combination asks for a CVM check.
 */
public final class ProcessingContext implements com.payment.config.CardData {
    public final Tlv name;
    public final Object afloat;
    public final Tlv extra;
    public final Tlv data;
    public final boolean cvmCheckRequired;

    public ProcessingContext(Tlv name, Object afloat, Tlv extra, Tlv data, boolean cvmCheckRequired) {
        this.name = name;
        this.afloat = afloat;
        this.extra = extra;
        this.data = data;
        this.cvmCheckRequired = cvmCheckRequired;
    }

    /** No FCI: nothing present, no CVM check. */
    public ProcessingContext() {
        this(null, null, null, null, false);
    }
}
