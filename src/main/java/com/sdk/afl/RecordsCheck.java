package com.sdk.afl;

import com.app.records.RecordParameter;
import com.gardatia.readrecord.ReadRecordParser;
import com.gardatia.record.ReadRecordContent;
import com.gardatia.record.ReadRecordResponseMessageTemplate;
import com.pos.records.RecordGroup;
import com.s.ed.Selector;
import com.s.ed.TransactionFlow;
import com.s.reader.CardResponse;
import com.sdk.chain.Chain;
import com.sdk.flow.FailableFlow;
import com.sdk.flow.FlowStep;
import com.sdk.records.AflContext;
import com.sdk.util.TlvUtil;
import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the records the AFL names (READ RECORD of each record of each entry). Every record must be
 * answered with 9000 and a record template (tag 70); otherwise the flow fails. The records' data
 * objects go to the context for the uniqueness check, and the records of each entry to the
 * processing data for offline data authentication.
 */
public final class RecordsCheck implements FlowStep {
    private final ReadRecordParser parser = new ReadRecordParser();

    @Override
    public final void handle(Chain chain, Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(TransactionFlow flow) {
        AflContext context = (AflContext) flow.getContext();
        List<RecordGroup> groups = new ArrayList<>();
        for (RecordParameter parameter : context.recordParameters) {
            List<RecordGroup.Record> records = new ArrayList<>();
            for (int number = parameter.startRecord; number <= parameter.endRecord; number++) {
                CardResponse response = flow.commands().readRecord(number, parameter.referenceControlParameter);
                ReadRecordContent content = response.isSuccessful() ? parser.parseContent(response.getData()) : null;
                if (!(content instanceof ReadRecordResponseMessageTemplate)) {
                    FailableFlow.Defaults.fail((FailableFlow) flow, Selector.SECOND, null, false, 6);
                    return;
                }
                context.tlvs.addAll(TlvUtil.parse(content.getData()));
                records.add(new RecordGroup.Record(new Tlv(Build.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.Billing(), content.getData())));
            }
            groups.add(new RecordGroup(new RecordGroup.Entry(parameter.shortFileIndicator, parameter.odaRecordsCount), records));
        }
        flow.getProcessingData().setA_3(groups);
        flow.next();
    }
}
