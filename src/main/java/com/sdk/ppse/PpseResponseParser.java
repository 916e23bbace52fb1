/*
 * Parses a PPSE SELECT response. It finds the FCI template in the raw bytes and hands its value to
 * the injected template parser, yielding a PpseResponse whose template is null when no FCI
 * template is found. Error bytes become a SelectApduError. nextPid keeps a static call counter and
 * a cached process id.
 */
package com.sdk.ppse;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.s.q.FciTemplate;
import com.s.q.ProprietaryTemplateDataPpse;
import com.sdk.parser.ApduResponseParser;
import com.sdk.parser.TemplateParser;
import com.sdk.ppseresult.PpseResponse;
import com.sdk.util.TlvUtil;

public final class PpseResponseParser implements ApduResponseParser {
    public static int connectPort;
    public static int cachedPid;
    private final TemplateParser<ProprietaryTemplateDataPpse> terminalFactory;

    public PpseResponseParser(TemplateParser<ProprietaryTemplateDataPpse> terminalFactory) {
        this.terminalFactory = terminalFactory;
    }

    @Override
    public final ApduError parseError(byte[] data) {
        return new SelectApduError(data);
    }

    @Override
    public final Object parse(byte[] data) {
        (new Object[1])[0] = data;
        byte[] template = TlvUtil.findValue(data, Build.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.Billing());
        FciTemplate fciTemplate = template != null ? this.terminalFactory.parseTemplate(template) : null;
        return new PpseResponse(fciTemplate);
    }

    // Re-reads the process id on the first call and then on every 9427801st call.
    public static int nextPid() {
        // Worked example: with connectPort at 0 the remainder is 0, so the pid is read; the next
        // 9427800 calls return the cached value, and then it is read again.
        int i = connectPort % 9427801;
        connectPort++;
        if (i != 0) {
            return cachedPid;
        }
        return cachedPid = android.os.Process.myPid();
    }
}
