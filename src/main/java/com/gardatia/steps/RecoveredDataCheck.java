/*
 * Checks a framed response against three one-byte expectations and returns true only when all
 * match. Header, trailer and format are checked in that order, and the first mismatch returns
 * false without reading the later fields.
 */
package com.gardatia.steps;

import com.gardatia.model.FramedResponse;

import java.util.Arrays;

// Expects header 0x6A, trailer 0xBC and the format byte given at construction.
public final class RecoveredDataCheck {
    private final byte[] expectedFirst;
    private final byte[] expectedSecond;
    private final byte[] expectedThird;

    public RecoveredDataCheck(byte billingType) {
        // The format byte varies per caller, while header and trailer are fixed.
        this.expectedFirst = new byte[]{billingType};
        this.expectedSecond = new byte[]{106};
        this.expectedThird = new byte[]{-68};
    }

    public final boolean matches(FramedResponse tlvs) {
        byte[] digitalWallet = tlvs.getHeader();
        // Arrays.equals also requires equal length, so a multi-byte or empty header fails, and so
        // does a null one.
        boolean isFormatOk = Arrays.equals(digitalWallet, this.expectedSecond);
        if (!isFormatOk) {
            Object[] objArr = new Object[]{digitalWallet};
        }
        if (isFormatOk) {
            byte[] pseudoAccesskey = tlvs.getTrailer();
            // Only reached when the header matched.
            boolean isPseudoAccessOk = Arrays.equals(pseudoAccesskey, this.expectedThird);
            if (!isPseudoAccessOk) {
                Object[] objArr2 = new Object[]{pseudoAccesskey};
            }
            if (isPseudoAccessOk) {
                byte[] data = tlvs.getFormat();
                // The caller's format byte is compared last, only after header and trailer both
                // matched.
                boolean isDataOk = Arrays.equals(data, this.expectedFirst);
                if (!isDataOk) {
                    Object[] objArr3 = new Object[]{this.expectedFirst, data};
                }
                if (isDataOk) {
                    return true;
                }
            }
        }
        return false;
    }
}
