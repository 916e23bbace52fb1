/*
 * Parses an application SELECT response. It finds the FCI template value in the raw bytes, passes
 * it to the injected template parser and wraps the result in a SelectResponse, which holds a null
 * template when the tag is missing. Error bytes become a SelectApduError.
 */
package com.sdk.select;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.s.q.FciTemplate;
import com.s.q.ProprietaryTemplateSelect;
import com.sdk.parser.ApduResponseParser;
import com.sdk.parser.TemplateParser;
import com.sdk.selectresult.SelectResponse;
import com.sdk.util.TlvUtil;

public final class SelectResponseParser implements ApduResponseParser {
    private final TemplateParser<ProprietaryTemplateSelect> templateParser;

    public SelectResponseParser(TemplateParser<ProprietaryTemplateSelect> templateParser) {
        this.templateParser = templateParser;
    }

    @Override
    public final ApduError parseError(byte[] data) {
        return new SelectApduError(data);
    }

    @Override
    public final Object parse(byte[] data) {
        // Delegates to the typed parseResponse, so callers holding this class can get a
        // SelectResponse without a cast.
        return parseResponse(data);
    }

    public final SelectResponse parseResponse(byte[] data) {
        (new Object[1])[0] = data;
        byte[] template = TlvUtil.findValue(data, Build.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.Billing());
        FciTemplate fciTemplate = template != null ? this.templateParser.parseTemplate(template) : null;
        return new SelectResponse(fciTemplate);
    }
}
