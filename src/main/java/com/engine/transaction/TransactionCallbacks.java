/*
 * Defines what a transaction reports to its owner. The owner receives outcomes, UI requests and CA
 * public key lookups, each with the TransactionContext involved. It also receives data storage and
 * extended logging requests, which carry no context.
 */
package com.engine.transaction;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransactionCallbacks {
    void onComplete(TransactionContext context, TransactionOutcome transactionOutcome);

    void onUIRequest(TransactionContext context, UiRequest uiRequest);

    TerminalCAPublicKey onCAPKeyRequest(TransactionContext context, String terminalCAPublicKeyIndex, String registeredApplicationProviderIdentifier);

    /**
     * The owner answers by invoking onComplete with the response. The interface does not require
     * that call to happen before the method returns.
     */
    void onDataStorageProcessingRequest(DataStorageRequest dataStorageRequest, Function1<? super DataStorageResponse, Unit> onComplete);

    /**
     * The response goes back the same way: the owner invokes onComplete with an
     * ExtendedLoggingDataResponse.
     */
    void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest extendedLoggingDataRequest, Function1<? super ExtendedLoggingDataResponse, Unit> onComplete);

}
