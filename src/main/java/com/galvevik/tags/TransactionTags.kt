/*
 * Maps a requested EMV tag string to a Tlv filled from TransactionData (amounts, currency,
 * transaction type and date). Any other tag yields null, which the caller must handle.
 */
@file:JvmName("TransactionTags")

package com.galvevik.tags

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.galvevik.util.DateFormatter
import com.galvevik.util.NumberFormatter

/**
 * Builds an emv tag based on [TransactionData] and expected [String] tag
 *
 * @return [Tlv] build tlv, or null for an unsupported tag
 */
internal fun buildTlv(transactionData: TransactionData, tag: String): Tlv? = when (tag) {
	// Both currency tags get the same formatted currency code. The matched input string is reused
	// as the tag, which equals the constant it matched.
	EmvTag.AMOUNT_REFERENCE_CURRENCY.tag(), EmvTag.TRANSACTION_CURRENCY_CODE.tag() -> Tlv(tag, NumberFormatter.format(transactionData.currency.numericCode, 2))
	// The binary and numeric forms of a tag get the same source field: cashback here and the
	// authorised amount below.
	EmvTag.AMOUNT_OTHER_BINARY.tag() -> Tlv(EmvTag.AMOUNT_OTHER_BINARY.tag(), transactionData.emvCashbackAuthorized)
	EmvTag.AMOUNT_OTHER_NUMERIC.tag() -> Tlv(EmvTag.AMOUNT_OTHER_NUMERIC.tag(), transactionData.emvCashbackAuthorized)
	EmvTag.AMOUNT_AUTHORISED_BINARY.tag() -> Tlv(EmvTag.AMOUNT_AUTHORISED_BINARY.tag(), transactionData.emvAmountAuthorized)
	EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag() -> Tlv(EmvTag.AMOUNT_AUTHORISED_NUMERIC.tag(), transactionData.emvAmountAuthorized)
	EmvTag.TRANSACTION_TYPE.tag() -> Tlv(EmvTag.TRANSACTION_TYPE.tag(), transactionData.type.emvValue)
	// The date goes through DateFormatter rather than being passed raw, unlike the amount fields.
	EmvTag.TRANSACTION_DATE.tag() -> Tlv(EmvTag.TRANSACTION_DATE.tag(), DateFormatter.format(transactionData.transactionDate))
	else -> null
}
