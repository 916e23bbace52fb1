package com.s.aflcheck;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;

/**
 * Checks an Application File Locator (tag 94): four-byte entries, each with a short file
 * identifier of 1 to 30, a first record of at least 1, a last record not before the first, and no
 * more records for offline data authentication than the entry names.
 */
public final class AflValidator implements Filter<Tlv> {
    @Override
    public boolean matches(Tlv tlv) {
        byte[] afl = tlv.getContent();
        if (afl == null || afl.length == 0 || afl.length % 4 != 0) {
            return false;
        }
        for (int i = 0; i < afl.length; i += 4) {
            int sfi = (afl[i] & 0xFF) >> 3;
            int first = afl[i + 1] & 0xFF;
            int last = afl[i + 2] & 0xFF;
            int oda = afl[i + 3] & 0xFF;
            if (sfi < 1 || sfi > 30 || first < 1 || last < first || oda > last - first + 1) {
                return false;
            }
        }
        return true;
    }
}
