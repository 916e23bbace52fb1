/*
 * Builds EMV TLV lists and outcome objects for a transaction, all read from one shared
 * TransactionContext: its processing data, its transaction data and the reader config. Callers ask
 * for status tags, a UI request, terminal, application and card data lists, and a write-data
 * storage update outcome. buildCardData also writes into the shared processing data, storing the
 * application cryptogram so that later calls reuse it. buildApplicationData calls
 * generateUnpredictableNumber each time it runs.
 */
package com.sdk.outcome

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.WriteDataStorageUpdate
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.emv.tlv.TlvTag
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.outcome.external.WriteDataStorageUpdateOutcome
import com.sdk.builder.TlvListBuilder
import com.sdk.context.TransactionContext
import com.sdk.date.EmvDate

internal class OutcomeDataBuilder(
    private val context: TransactionContext
) {

    /**
     * Exposed to callers in this module; it is the same object that buildCardData writes the
     * cryptogram into.
     */
    internal val processingData = context.processingData
    private val transactionData = context.transactionData
    private val readerConfig = context.config

    /**
     * Returns three TLVs in fixed order: status, verification results, form factor. The form
     * factor value comes from a null-safe chain, so any missing step from fileControl down to the
     * issuer data TLV passes a null value for that tag.
     */
    fun buildStatusTlvs() = listOf(
        Tlv(
            tag = TlvTag.TRANSACTION_STATUS_INFORMATION.tag,
            value = processingData.transactionStatus
        ),
        Tlv(
            tag = TlvTag.TERMINAL_VERIFICATION_RESULTS.tag,
            value = processingData.verificationResults
        ),
        Tlv(
            tag = TlvTag.FORM_FACTOR_IDENTIFIER.tag,
            value = processingData.fileControl?.template?.proprietaryTemplate?.issuerData?.tlv?.content
        )
    )

    /**
     * The status is always CARD_READ_SUCCESSFULLY. The value qualifier becomes BALANCE only when a
     * balance is present; with no balance, both the qualifier and the value are null.
     */
    internal fun buildUiRequest(
        messageIdentifier: UiRequest.MessageIdentifier
    ) = UiRequest(
        messageIdentifier = messageIdentifier,
        status = UiRequest.Status.CARD_READ_SUCCESSFULLY,
        valueQualifier = processingData.balance
            ?.let { UiRequest.ValueQualifier.BALANCE },
        value = processingData.balance,
        currencyCode = transactionData.currency.numericCode
    )

    /**
     * Appends terminal capabilities first, then a nested group of amount, cashback, date and
     * transaction type, then country code and terminal type. appendAll adds each nested builder's
     * entries in the order they were appended. When no terminal type is configured, that tag gets
     * a null value.
     */
    internal fun buildTerminalData() = TlvListBuilder()
        .append(
            Tlv(
                tag = TlvTag.TERMINAL_CAPABILITIES.tag,
                value = readerConfig.terminalConfiguration.capabilities
            )
        )
        .appendAll(
            TlvListBuilder()
                .append(
                    Tlv(
                        tag = TlvTag.AMOUNT_AUTHORISED_NUMERIC.tag,
                        value = transactionData.emvAmountAuthorized
                    )
                )
                .append(
                    Tlv(
                        tag = TlvTag.AMOUNT_OTHER_NUMERIC.tag,
                        value = transactionData.emvCashbackAuthorized
                    )
                )
                .append(
                    Tlv(
                        tag = TlvTag.TRANSACTION_DATE.tag,
                        value = EmvDate.fromDate(transactionData.transactionDate)
                    )
                )
                .append(
                    Tlv(
                        tag = TlvTag.TRANSACTION_TYPE.tag,
                        value = transactionData.type.emvValue
                    )
                )
        )
        .appendAll(
            TlvListBuilder()
                .append(
                    Tlv(
                        tag = TlvTag.TERMINAL_COUNTRY_CODE.tag,
                        value = readerConfig.terminalConfiguration.countryCode
                    )
                )
                .append(
                    Tlv(
                        tag = TlvTag.TERMINAL_TYPE.tag,
                        value = readerConfig.terminalConfiguration.terminalType?.emvValue
                    )
                )
        )

    /**
     * Each build makes a fresh generateUnpredictableNumber call rather than reading a stored
     * value.
     */
    internal fun buildApplicationData() = TlvListBuilder()
        .append(
            Tlv(
                tag = TlvTag.APPLICATION_IDENTIFIER_AID_TERMINAL.tag,
                value = processingData.applicationIdentifier
            )
        )
        .append(
            Tlv(
                tag = TlvTag.UNPREDICTABLE_NUMBER.tag,
                value = processingData.generateUnpredictableNumber()
            )
        )
        .append(
            Tlv(
                tag = TlvTag.APPLICATION_VERSION_NUMBER_TERMINAL.tag,
                value = readerConfig.terminalConfiguration.applicationVersionNumber
            )
        )

    /**
     * Returns the card TLVs in a fixed order, with the cryptogram first and the payment account
     * reference last. Card tags come from processingData through getTlv, findTlv or getTlvValue,
     * depending on the tag.
     */
    internal fun buildCardData(): TlvListBuilder {
        // The application cryptogram is generated once, on first use
        if (processingData.applicationCryptogram == null) {
            // Storing the result in the shared processingData is what makes later calls, and other
            // holders of the context, see the same cryptogram.
            processingData.applicationCryptogram = processingData.generateApplicationCryptogram()
        }
        return TlvListBuilder()
            .append(
                Tlv(
                    tag = TlvTag.APPLICATION_CRYPTOGRAM.tag,
                    value = processingData.applicationCryptogram
                )
            )
            .append(processingData.getTlv(TlvTag.APPLICATION_INTERCHANGE_PROFILE.tag))
            .append(processingData.findTlv(TlvTag.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.tag))
            .append(processingData.getTlv(TlvTag.APPLICATION_TRANSACTION_COUNTER_ATC.tag))
            .append(processingData.findTlv(TlvTag.APPLICATION_USAGE_CONTROL.tag))
            .append(processingData.getTlvValue(TlvTag.CARDHOLDER_NAME.tag))
            .append(processingData.getTlv(TlvTag.CRYPTOGRAM_INFORMATION_DATA.tag))
            .append(
                Tlv(
                    tag = TlvTag.DEDICATED_FILE_DF_NAME.tag,
                    value = processingData.dedicatedFileName
                )
            )
            .append(processingData.getTlv(TlvTag.ISSUER_APPLICATION_DATA.tag))
            .append(processingData.findTlv(TlvTag.TRACK_1_DISCRETIONARY_DATA.tag))
            .append(processingData.findTlv(TlvTag.TRACK_2_EQUIVALENT_DATA.tag))
            .append(buildPaymentAccountReference())
    }

    // The card's payment account reference is used only when it has a length of 29, otherwise an empty one
    internal fun buildPaymentAccountReference() =
        with(processingData.findTlv(TlvTag.PAYMENT_ACCOUNT_REFERENCE.tag)) {
            if (this != null && this.length == 29) {
                this
            } else {
                // Keeps the payment account reference tag in the list with a null value. For
                // example, a card reference of length 20, or no reference at all, yields this
                // placeholder, while one of length 29 is returned unchanged.
                Tlv(
                    tag = TlvTag.PAYMENT_ACCOUNT_REFERENCE.tag,
                    value = null
                )
            }
        }

    fun buildWriteDataOutcome(): WriteDataStorageUpdateOutcome {
        // Looks up the combination by transaction type and session candidate, then copies it with
        // the candidate's label as the first argument, falling back to an empty string when the
        // candidate or its label is null. If getCombination returns null, the combination passed
        // on is null.
        val combination = context.config
            .getCombination(
                context.transactionData.type,
                context.processingData.sessionData.candidate
            )
            ?.copy(context.processingData.sessionData.candidate?.label ?: "")
        // The update is built from the context's transactionData and processingData objects as
        // they are when this method runs.
        val writeDataUpdate = WriteDataStorageUpdate(
            combination = combination,
            transactionData = context.transactionData,
            processingData = context.processingData
        )
        return WriteDataStorageUpdateOutcome(writeDataUpdate)
    }
}
