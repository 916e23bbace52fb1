/*
 * Implements TransactionCallbacks by passing each of its five calls, with unchanged arguments, to
 * an SDK TransactionHandler. A TransactionContext can be passed where the handler expects a
 * Transaction because TransactionContext extends Transaction. The class also keeps a static,
 * process-wide cache of the Android process id. That cache is refreshed by getPid and shared by
 * all instances.
 */
package com.engine.transaction;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest;
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest;
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse;
import com.talrolio.mpos.sdk.transaction.TransactionHandler;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class TransactionHandlerAdapter implements TransactionCallbacks {
    // Last process id read by getPid; it starts at 0 until the first refresh.
    public static int cachedPid;
    // Counts getPid calls; its remainder decides when the process id is read again.
    public static int callCount;

    @Override
    public final void onComplete(TransactionContext transaction, TransactionOutcome transactionOutcome) {
        this.handler.onComplete(transaction, transactionOutcome);
    }

    @Override
    public final void onUIRequest(TransactionContext transaction, UiRequest uiRequest) {
        this.handler.onUIRequest(transaction, uiRequest);
    }

    @Override
    public final TerminalCAPublicKey onCAPKeyRequest(TransactionContext transaction, String terminalCAPublicKeyIndex, String registeredApplicationProviderIdentifier) {
        return this.handler.onCAPKeyRequest(transaction, terminalCAPublicKeyIndex, registeredApplicationProviderIdentifier);
    }

    @Override
    public final void onDataStorageProcessingRequest(DataStorageRequest dataStorageRequest, Function1<? super DataStorageResponse, Unit> dataStorageCompleteCallback) {
        this.handler.onDataStorageProcessingRequest(dataStorageRequest, dataStorageCompleteCallback);
    }

    @Override
    public final void onExtendedLoggingDataProcessingRequest(ExtendedLoggingDataRequest initiateApplicationProcessing, Function1<? super ExtendedLoggingDataResponse, Unit> dataStorageCompleteCallback) {
        this.handler.onExtendedLoggingDataProcessingRequest(initiateApplicationProcessing, dataStorageCompleteCallback);
    }

    // The handler given here receives every callback; the adapter keeps no other state per
    // instance.
    public TransactionHandlerAdapter(TransactionHandler outcomeHandler) {
        super();
        this.handler = outcomeHandler;
    }

    private final TransactionHandler handler;

    // Returns the cached process id, refreshing it once every 5680839 calls.
    public static int getPid() {
        // The remainder is taken before the increment, so the very first call (callCount 0) reads
        // the process id. After that, the id is read again only when callCount reaches a multiple
        // of the divisor.
        int i = callCount % 5680839;
        callCount++;
        if (i != 0) {
            return cachedPid;
        }
        // Assigns and returns in one step, so the cache and the returned value always agree.
        return cachedPid = android.os.Process.myPid();
    }
}
