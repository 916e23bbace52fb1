package com.s.filter;

import com.s.core.TlvRule;
import com.talrolio.mpos.sdk.core.emv.tlv.As;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

/**
 * A data object's value follows its EMV format: n is digits (two per byte), cn digits padded with
 * trailing F nibbles, an letters and digits, ans printable characters; b and unknown formats take
 * any value. A data object without a value does not match.
 */
public final class FormatRule implements TlvRule {
    private final As format;

    public FormatRule(As format) {
        this.format = format;
    }

    public boolean matches(Tlv tlv) {
        byte[] value = tlv != null ? tlv.getContent() : null;
        if (value == null) {
            return false;
        }
        switch (format) {
            case N:
                for (byte b : value) {
                    if ((b >> 4 & 0x0F) > 9 || (b & 0x0F) > 9) return false;
                }
                return true;
            case CN:
                boolean padding = false;
                for (byte b : value) {
                    for (int nibble : new int[]{b >> 4 & 0x0F, b & 0x0F}) {
                        if (nibble == 0x0F) padding = true;
                        else if (padding || nibble > 9) return false;
                    }
                }
                return true;
            case AN:
                for (byte b : value) {
                    if (!Character.isLetterOrDigit((char) b) || b < 0) return false;
                }
                return true;
            case ANS:
                for (byte b : value) {
                    if (b < 0x20 || b > 0x7E) return false;
                }
                return true;
            default:
                return true;
        }
    }

    public boolean accepts(Tlv tlv) {
        return matches(tlv);
    }
}
