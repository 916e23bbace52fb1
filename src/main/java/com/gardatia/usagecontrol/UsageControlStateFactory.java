/*
 * Builds the UsageControlState that the usage-control step works on. It pulls the application
 * usage control, issuer country code and card application version from the processing data, and
 * the country code and application version from the terminal configuration. The usage-control TLV
 * is decoded into a UsageControl at once, even when it is absent, and the transaction type comes
 * from the flow's transaction data.
 */
package com.gardatia.usagecontrol;

import com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.dt.HexCodec;
import com.gardatia.flow.StateFactory;
import com.s.ed.TransactionFlow;

public final class UsageControlStateFactory implements StateFactory {

    @Override
    public final Object create(TransactionFlow transactionFlow) {
        ProcessingData processingData = transactionFlow.getProcessingData();
        TerminalConfiguration terminalConfiguration = transactionFlow.getConfig().getTerminalConfiguration();

        Tlv usageControlTlv = processingData.find(EmvTag.APPLICATION_USAGE_CONTROL.getKey());
        Tlv countryCodeTlv = processingData.find(EmvTag.ISSUER_COUNTRY_CODE.getKey());
        String applicationVersionNumber = terminalConfiguration.getApplicationVersionNumber();
        Tlv versionTlv = processingData.find(EmvTag.APPLICATION_VERSION_NUMBER_CARD.getKey());
        UsageControl usageControl = new UsageControl(usageControlTlv);
        // A missing issuer country code stays null, and UsageControlCheck treats that null as
        // missing data.
        byte[] issuerCountryCode = countryCodeTlv != null ? countryCodeTlv.getContent() : null;
        String countryCode = terminalConfiguration.getCountryCode();
        TransactionType type = transactionFlow.getTransactionData().getType();
        byte[] content = versionTlv != null ? versionTlv.getContent() : null;
        // The card version is kept as a hex string. When the tag is missing, has no content, or
        // HexCodec returns null, the empty string is used instead, so the state never holds a null
        // card version.
        if (content != null) {
            String hex = HexCodec.toHex(content);
            if (hex != null) {
                return new UsageControlState(usageControl, issuerCountryCode, countryCode, type, hex, applicationVersionNumber);
            }
        }
        return new UsageControlState(usageControl, issuerCountryCode, countryCode, type, "", applicationVersionNumber);
    }
}
