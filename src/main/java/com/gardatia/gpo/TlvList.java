/*
 * Keeps a list of Tlv entries exactly as passed in, without copying it. clear calls clear on every
 * entry in order, and toString returns the list's own string form.
 */
package com.gardatia.gpo;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.api.Clearable;

import java.util.Iterator;
import java.util.List;

public final class TlvList implements Clearable {
    public final List<Tlv> tlvs;

    public TlvList(List<Tlv> list) {
        this.tlvs = list;
    }

    public final String toString() {
        return this.tlvs.toString();
    }

    @Override // com.s.api.Clearable
    public final void clear() {
        Iterator<Tlv> it = this.tlvs.iterator();
        while (it.hasNext()) {
            it.next().clear();
        }
    }
}
