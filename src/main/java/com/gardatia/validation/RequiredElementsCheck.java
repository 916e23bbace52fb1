/*
 * Checks that each required data element was received from the card in an accepted format, and
 * copies its raw TLV content into the element. Requirements are walked in list order. The first
 * failure terminates the flow and returns, so later elements are not copied; a full pass calls
 * proceed. The static cachedPid helper is separate from the check and keeps a call counter and the
 * last process id in static fields.
 */
package com.gardatia.validation;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.elements.DataElement;
import com.gardatia.flow.Step;
import com.s.ed.TransactionFlow;
import com.gardatia.graph.Node;
import com.gardatia.requirements.Requirement;
import com.gardatia.requirements.Requirements;
import com.gardatia.requirements.ValidationState;

import java.util.List;

public final class RequiredElementsCheck implements Step {

    public static int callCount;
    
    public static int pid;

    private final List<Requirement> requirements;

    private RequiredElementsCheck(List<Requirement> list) {
        this.requirements = list;
    }

    @Override
    public final void execute(Node node, Object obj) {
        Node current = node;
        Step.DefaultImpls.execute(this, current, (TransactionFlow) obj);
    }

    public RequiredElementsCheck() {
        // With the empty requirement list the loop never runs, so process goes straight to
        // proceed.
        this(Requirements.emptyList);
    }

    @Override
    public final void process(TransactionFlow transactionFlow) {
        ValidationState state = (ValidationState) transactionFlow.getState();
        for (Requirement aidAndPackage : this.requirements) {
            DataElement cardInfo = state.connectInfo.find(aidAndPackage.key);
            // The same key is looked up twice: the state's element table supplies the format to
            // test, and the processing data supplies the bytes.
            Tlv tlv = transactionFlow.getProcessingData().lookup(aidAndPackage.key);
            byte[] content = null;
            if (tlv != null) {
                content = tlv.getContent();
            }
            // Any one of three cases fails the element: it is not in the table, the requirement
            // rejects its format, or the processing data has no content for it.
            if (cardInfo == null || !aidAndPackage.accepts(cardInfo.info.format) || content == null) {
                Object[] details = new Object[4];
                details[0] = aidAndPackage.text;
                details[1] = aidAndPackage.key;
                boolean hasInfo = true;
                details[2] = Boolean.valueOf(cardInfo != null);
                // The format falls back to 0 when there is no element or no info, so accepts is
                // still called with a defined value.
                if (cardInfo == null || cardInfo.info == null) {
                    hasInfo = false;
                }
                int format = hasInfo ? cardInfo.info.format : 0;
                details[3] = Boolean.valueOf(aidAndPackage.accepts(format));
                
                transactionFlow.terminate();
                return;
            }
            Object[] details = {aidAndPackage.text, aidAndPackage.key};
            // The raw bytes are stored only after all three tests have passed for this element.
            cardInfo.value = content;
        }
        
        transactionFlow.proceed();
    }

    // Reads the process id again only once every 8436598 calls
    public static int cachedPid() {
        // Example: the first call sees count 0, remainder 0, and reads the pid. Calls with counts
        // 1 to 8436597 return the cached value, and count 8436598 reads it again.
        int count = callCount;
        int remainder = count % 8436598;
        callCount = count + 1;
        if (remainder != 0) {
            return pid;
        }
        pid = android.os.Process.myPid();
        return pid;
    }
}
