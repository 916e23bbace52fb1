/*
 * Reads the FCI issuer discretionary data tag from a PPSE proprietary template. When the tag has
 * content, those bytes go to the nested parser supplied at construction, and the result is wrapped
 * as ProprietaryTemplateDataPpse.
 */
package com.sdk.ppse;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.s.q.FciIssuerDataPpse;
import com.s.q.ProprietaryTemplateDataPpse;
import com.sdk.parser.NestedParser;
import com.s.w.ResponseParser;
import com.sdk.util.TlvUtil;

public final class PpseTemplateParser extends ResponseParser {
    public PpseTemplateParser(NestedParser nestedParser) {
        super(nestedParser);
    }

    @Override
    public final Object parse(byte[] data) {
        byte[] content = findTag(TlvUtil.parseTags(data, Build.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing()), Build.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing()).getContent();
        FciIssuerDataPpse directory = null;
        // Without discretionary content the result wraps a null directory.
        if (content != null) {
            directory = (FciIssuerDataPpse) parseNested(content);
        }
        return new ProprietaryTemplateDataPpse(directory);
    }
}
