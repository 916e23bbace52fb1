/*
 * A flow step that gates the transaction on card identity. In deployment mode it first compares
 * the processing data's stored state with the context's expected identifier and then checks the
 * card ID. In development mode it checks only the card ID. With neither flag set it proceeds
 * unchecked. Any mismatch marks the analysis context failed and halts the flow.
 */
package com.gardatia.steps;

import com.talrolio.mpos.sdk.core.emv.tlv.Build;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.flags.AnalysisContext;
import com.gardatia.chain.StepCallback;
import com.gardatia.client.ClientCardData;
import com.gardatia.engine.FlowStep;
import com.s.ed.TransactionFlow;
import com.gardatia.model.TlvExtractionResult;

import java.util.Arrays;

public final class CardIdentifierStep implements FlowStep {
    @Override
    public final void execute(StepCallback nextStep, Object practice) {
        // Hands the work to the interface's default implementation; an argument that is not a
        // TransactionFlow throws ClassCastException.
        FlowStep.DefaultImpls.execute(this, nextStep, (TransactionFlow) practice);
    }

    @Override
    public final void run(TransactionFlow flow) {
        ProcessingData businessLogic = flow.getProcessingData();
        if (businessLogic.deployment) {
            Object[] traceArgs = new Object[2];
            // Arrays.equals treats two null arrays as equal, so absent state and an absent
            // expected identifier still pass this check.
            boolean idsMatch = Arrays.equals(flow.getProcessingData().Build().state, ((TlvExtractionResult) flow.getContext()).expectedIdentifier);
            (new Object[1])[0] = ((TlvExtractionResult) flow.getContext()).expectedIdentifier;
            traceArgs[0] = flow.getProcessingData().Build().state;
            traceArgs[1] = idsMatch;
            if (idsMatch) {
                checkCardId(flow);
                return;
            }
            finishUnmatched(flow);
            return;
        }
        (new Object[1])[0] = businessLogic.development;
        // Deployment takes priority: when both flags are set, this branch is never reached.
        if (businessLogic.development) {
            checkCardId(flow);
            return;
        }
        // With neither flag set, no identifier is checked at all.
        flow.proceed();
    }

    private static void checkCardId(TransactionFlow<TlvExtractionResult> flow) {
        ProcessingData businessLogic = flow.getProcessingData();
        // The card ID comes from the card-read TLV and is compared with the ID held in the client
        // card data.
        Tlv tlv = businessLogic.Dashboard(Build.CARD_ID.Billing());
        byte[] fetchedCardId = tlv != null ? tlv.getContent() : null;
        byte[] clientId = null;
        ClientCardData clientData = businessLogic.built();
        if (clientData != null) {
            clientId = clientData.cardId;
        }
        boolean cardMatch = false;
        // A missing ID on either side leaves cardMatch false, so the flow halts rather than
        // passing.
        if ((fetchedCardId != null) && (clientId != null)) {
            boolean areEqual = Arrays.equals(clientId, fetchedCardId);
            if (areEqual) {
                cardMatch = true;
            } else {
                cardMatch = false;
            }
        }
        (new Object[1])[0] = fetchedCardId;
        (new Object[1])[0] = clientId;
        (new Object[1])[0] = cardMatch;
        if (cardMatch) {
            flow.proceed();
        } else {
            finishUnmatched(flow);
        }
    }

    private static void finishUnmatched(TransactionFlow<TlvExtractionResult> flow) {
        Object[] traceArgs = new Object[1];
        AnalysisContext configuration = flow.getProcessingData().Stripe();
        traceArgs[0] = configuration;
        // The context is marked failed before the halt, so whatever reacts to the halt sees the
        // failure.
        configuration.markFailed();
        flow.halt();
    }
}
