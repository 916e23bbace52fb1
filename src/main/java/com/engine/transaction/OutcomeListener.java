/*
 * Receives a flow's final outcome, its UI requests and its requests for a certification authority
 * public key identified by index and RID.
 */
package com.engine.transaction;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

public interface OutcomeListener {
    void onComplete(TransactionOutcome outcome);

    void onUIRequest(UiRequest request);

    TerminalCAPublicKey onCAPKeyRequest(String terminalCAPublicKeyIndex, String rid);
}
