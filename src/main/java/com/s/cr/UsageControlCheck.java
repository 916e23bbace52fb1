/*
 * Sets bit FOURTH of the status's second byte, then tests the card's usage-control data against
 * the transaction type. Missing data sets a flag and continues. A set first flag hands purchases
 * and purchases with cashback to a service-check sub-flow, and a clear first flag marks the
 * results restricted. Every path except the sub-flow start calls proceed. cachedUid is a separate
 * static helper with its own counter.
 */
package com.s.cr;

import com.talrolio.mpos.sdk.transaction.TransactionType;
import com.s.model.ByteInfo;
import com.gardatia.flow.NodeBuilder;
import com.gardatia.flow.StateFactory;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Action;
import com.gardatia.graph.Node;
import com.gardatia.services.CashbackCheck;
import com.gardatia.services.PurchaseCheck;
import com.gardatia.services.ServiceState;
import com.gardatia.services.ServiceStateFactory;
import com.gardatia.usagecontrol.UsageControlState;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class UsageControlCheck implements Step {
    public static int uid;
    public static int uidCallCount;
    // Service checks by transaction type
    private final Map<TransactionType, Step<ServiceState>> handlers = MapsKt.mapOf(TuplesKt.to(TransactionType.PURCHASE, new PurchaseCheck()), TuplesKt.to(TransactionType.PURCHASE_WITH_CASHBACK, new CashbackCheck()));

    @Override
    public final void execute(Node node, Object obj) {
        Node current = node;
        Step.DefaultImpls.execute(this, current, (TransactionFlow) obj);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        transactionFlow.getProcessingData().getStatus().secondByte.set(ByteInfo.Bit.FOURTH, true);
        UsageControlState state = (UsageControlState) transactionFlow.getState();
        // Both the usage-control bytes and the issuer country code are needed. If either is
        // lacking, no flag is tested and usageControlMissing is set.
        boolean hasUsageControl = !state.usageControl.isEmpty();
        boolean hasCountryCode = state.issuerCountryCode != null;
        final Object[] details = {Boolean.valueOf(hasUsageControl), Boolean.valueOf(hasCountryCode)};
        if (!hasUsageControl || !hasCountryCode) {
            transactionFlow.getProcessingData().usageControlMissing = true;
        } else {
            // Any transaction type other than PURCHASE or PURCHASE_WITH_CASHBACK gets a null
            // handler.
            Step handler = this.handlers.get(((UsageControlState) transactionFlow.getState()).transactionType);
            // With the first flag set and no handler, nothing is checked or marked and the flow
            // simply proceeds.
            if (((UsageControlState) transactionFlow.getState()).usageControl.firstFlag) {
                if (handler != null) {
                    // The service check's sub-flow goes on with this flow when it finishes.
                    transactionFlow.startSubflow((StateFactory) new ServiceStateFactory((UsageControlState) transactionFlow.getState()), (Node) new NodeBuilder().build((Action) handler));
                    return;
                }
            } else {
                // A clear first flag marks the results restricted whatever the transaction type.
                transactionFlow.getProcessingData().getResults().setRestricted(true);
            }
        }
        transactionFlow.proceed();
    }

    // Reads the user id again only once every 9835856 calls
    public static int cachedUid() {
        // Example: the first call reads the uid at count 0. Counts 1 to 9835855 reuse it, and
        // count 9835856 reads it again.
        int count = uidCallCount;
        int remainder = count % 9835856;
        uidCallCount = count + 1;
        if (remainder != 0) {
            return uid;
        }
        uid = android.os.Process.myUid();
        return uid;
    }
}
