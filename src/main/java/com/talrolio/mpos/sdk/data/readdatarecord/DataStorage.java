package com.talrolio.mpos.sdk.data.readdatarecord;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;

/**
 * What the merchant's data storage returned for this card: the data storage template to write
 * back ({@link #Billing}), the record number it belongs to ({@link #As}) and the PDOL values to
 * update ({@link #Dashboard}).
 */
public final class DataStorage {
    public final Tlv Billing;
    public final byte[] As;
    public final PdolUpdate Dashboard;

    public DataStorage(Tlv template, byte[] recordNumber, PdolUpdate pdolUpdate) {
        this.Billing = template;
        this.As = recordNumber;
        this.Dashboard = pdolUpdate;
    }
}
