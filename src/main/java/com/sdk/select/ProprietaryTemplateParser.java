/*
 * Parses the proprietary template of a SELECT application response in one tag pass. Label and
 * priority are grouped into a CardApplication, and PDOL, language preference, issuer code table
 * index and preferred name are kept as Tlvs. Any discretionary data bytes are passed to the nested
 * parser supplied at construction. Everything is returned together as a ProprietaryTemplateSelect.
 */
package com.sdk.select;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.q.CardApplication;
import com.s.q.FciIssuerDataSelect;
import com.s.q.ProprietaryTemplateSelect;
import com.sdk.parser.NestedParser;
import com.s.w.ResponseParser;
import com.sdk.util.TlvUtil;

import java.util.List;

public final class ProprietaryTemplateParser extends ResponseParser {
    public ProprietaryTemplateParser(NestedParser nestedParser) {
        super(nestedParser);
    }

    @Override
    public final Object parse(byte[] data) {
        List<Tlv> tags = TlvUtil.parseTags(data, Build.APPLICATION_LABEL.Billing(), Build.APPLICATION_PRIORITY_INDICATOR.Billing(), Build.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.Billing(), Build.LANGUAGE_PREFERENCE.Billing(), Build.ISSUER_CODE_TABLE_INDEX.Billing(), Build.APPLICATION_PREFERRED_NAME.Billing(), Build.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing());
        CardApplication applicationInfo = new CardApplication(findTag(tags, Build.APPLICATION_LABEL.Billing()), findTag(tags, Build.APPLICATION_PRIORITY_INDICATOR.Billing()));
        Tlv pdol = findTag(tags, Build.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.Billing());
        Tlv languagePreference = findTag(tags, Build.LANGUAGE_PREFERENCE.Billing());
        Tlv issuerCodeTableIndex = findTag(tags, Build.ISSUER_CODE_TABLE_INDEX.Billing());
        Tlv preferredName = findTag(tags, Build.APPLICATION_PREFERRED_NAME.Billing());
        byte[] content = findTag(tags, Build.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.Billing()).getContent();
        FciIssuerDataSelect discretionaryData = null;
        if (content != null) {
            // The cast throws ClassCastException if the nested parser returns anything other than
            // an FciIssuerDataSelect. Without discretionary content, discretionaryData stays null.
            discretionaryData = (FciIssuerDataSelect) parseNested(content);
        }
        return new ProprietaryTemplateSelect(applicationInfo, pdol, languagePreference, issuerCodeTableIndex, preferredName, discretionaryData);
    }
}
