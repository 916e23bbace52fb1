package com.s.session;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Whom a transaction session reports to: UI requests, the outcome, and its requests for data. */
public interface KernelListener {
    void onUiRequest(TransactionSession session, UiRequest request);

    void onOutcome(TransactionSession session, TransactionOutcome outcome);

    void onExtendedLoggingData(ExtendedLoggingDataRequest request, Function1<? super ExtendedLoggingDataResponse, Unit> onResponse);

    void onDataStorage(DataStorageRequest request, Function1<? super DataStorageResponse, Unit> onResponse);

    /** The CA public key with key index {@code index} of the payment system {@code rid}, or null. */
    TerminalCAPublicKey getCaPublicKey(TransactionSession session, String rid, String index);
}
