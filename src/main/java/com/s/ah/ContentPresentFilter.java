package com.s.ah;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;

/** Accepts a TLV whose content is present. */
public final class ContentPresentFilter implements Filter {
    @Override
    public final boolean matches(Object param) {
        return ((Tlv) param).getContent() != null;
    }
}
