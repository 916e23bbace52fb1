/*
 * Reads the card's issuer country code and application usage control from the processing data, and
 * the terminal's country code from the settings. Turns the usage control's bits into suppressed,
 * blocked and restricted flags for each side. Returns these with the zero-padded terminal code as
 * the context the card checks compare.
 */
package com.sdk.checkcontext;

import com.gardatia.usagecontrol.UsageControl;
import com.s.ed.TransactionFlow;
import com.sdk.flow.ContextProvider;
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

/** Builds the card checks' context from the card's issuer country code and usage control and the terminal's country code. */
public final class CheckContextProvider implements ContextProvider<CheckContext> {
    @Override
    public final CheckContext provide(TransactionFlow flow) {
        ProcessingData data = flow.getProcessingData();
        Tlv country = data.find(EmvTag.ISSUER_COUNTRY_CODE.tag());
        String terminalCountry = flow.settings().getCountryCode();
        Tlv usage = data.find(EmvTag.APPLICATION_USAGE_CONTROL.tag());
        // Without usage control the card sets no limits.
        boolean present = usage != null && usage.getContent() != null;
        UsageControl control = new UsageControl(usage);
        boolean cashback = flow.getTransactionData().getType() == TransactionType.PURCHASE_WITH_CASHBACK;
        // Each side reads its own pair of usage control flags for suppression. Both blocked values
        // read the same first flag. Restricted can only be set for a purchase with cashback.
        ContactlessSettings settings = new ContactlessSettings(
                present && !(control.sixthFlag || control.fourthFlag),
                present && !(control.fifthFlag || control.thirdFlag),
                present && !control.firstFlag,
                present && !control.firstFlag,
                present && cashback && !control.secondAccountEighthFlag,
                present && cashback && !control.secondAccountSeventhFlag);
        // Pads the terminal's code on the left with zeros to four characters, so "56" becomes
        // "0056"; a longer code is kept as it is.
        String expected = terminalCountry == null ? null : String.format("%4s", terminalCountry).replace(' ', '0');
        return new CheckContext(country != null ? country.getContent() : null, expected, settings);
    }
}
