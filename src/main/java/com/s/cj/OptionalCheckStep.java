/*
 * Flow step that walks every known optional tag and looks up the tag's TLV in the context, using
 * an empty placeholder when it is absent. Each TLV is checked against the tag's format rule. The
 * content of each matching TLV is copied into the context's data record for that tag, and the flow
 * then advances whatever the outcome.
 */
package com.s.cj;

import com.s.record.OptionalData;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.command.OptionalTag;
import com.s.command.OptionalTags;
import com.s.core.TlvRule;
import com.s.ah.CompositeTlvFilter;
import com.s.filter.FormatRule;
import com.s.flow.Step;
import com.s.ed.TransactionFlow;
import com.s.record.DataRecord;
import com.s.scope.StepScope;

public final class OptionalCheckStep implements Step {
    public OptionalCheckStep() {
    }

    @Override
    public final void execute(StepScope scope, Object h) {
        Step.Defaults.executeDefault(this, scope, (TransactionFlow) h);
    }

    @Override
    public final void run(TransactionFlow h) {
        for (OptionalTag commandTag : OptionalTags.all) {
            Tlv tlv = ((OptionalData) h.context()).findTlv(commandTag.tag);
            if (tlv == null) {
                // The placeholder keeps the format check running for tags missing from the
                // context, so a format that accepts empty content can still match.
                tlv = new Tlv(commandTag.tag, null, 0, 0, 14, null);
            }

            if (new CompositeTlvFilter((TlvRule) new FormatRule(commandTag.format), "OptionalCheckStep").matches(tlv)) {
                DataRecord record = ((OptionalData) h.context()).records().find(commandTag.tag);
                // A matching tag with no record is checked but nothing is stored.
                if (record != null) {
                    record.value = tlv.getContent();
                }
                (new Object[1])[0] = tlv;
                continue;
            }

            (new Object[1])[0] = tlv;
        }

        h.next();
    }
}
