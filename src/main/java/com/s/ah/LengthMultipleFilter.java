package com.s.ah;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;

/** Accepts a TLV whose length is a positive multiple of the divisor. */
public final class LengthMultipleFilter implements Filter {
        private final int divisor;

        public LengthMultipleFilter() {
            this.divisor = 4;
        }

        @Override
        public final boolean matches(Object param) {
            boolean ret;
            int length = ((Tlv) param).getLength();

            ret = length > 0 && length % divisor == 0;
            return ret;
        }
    }
