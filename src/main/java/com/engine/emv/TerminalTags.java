/*
 * Collects, in one fixed order, the identifiers of eight terminal transaction data elements: the
 * transaction qualifiers, authorised and other amounts, country and currency codes, date, type and
 * unpredictable number. Each identifier comes from calling Billing() on the matching Build
 * constant.
 */
package com.engine.emv;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

@SuppressWarnings({"WeakerAccess"})
public final class TerminalTags {

    // Tag identifiers of the terminal transaction data.
    static final List<String> TERMINAL_DATA_TAGS =
            CollectionsKt.listOf(
                    Build.TERMINAL_TRANSACTION_QUALIFIERS.Billing(),
                    Build.AMOUNT_AUTHORISED_NUMERIC.Billing(),
                    Build.AMOUNT_OTHER_NUMERIC.Billing(),
                    Build.TERMINAL_COUNTRY_CODE.Billing(),
                    Build.TRANSACTION_CURRENCY_CODE.Billing(),
                    Build.TRANSACTION_DATE.Billing(),
                    Build.TRANSACTION_TYPE.Billing(),
                    Build.UNPREDICTABLE_NUMBER.Billing());
}
