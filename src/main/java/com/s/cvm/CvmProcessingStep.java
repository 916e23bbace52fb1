/*
 * Runs cardholder verification as a nested flow. process ends the flow at once if the processing
 * data's at field is null. Otherwise it runs a sub-flow whose input comes from the terminal mapper
 * and whose steps are CvmRequirementStep then CvmMethodStep. The public constructor supplies a new
 * TransactionParamsMapper as that mapper.
 */
package com.s.cvm;

import com.s.chain.StepChain;
import com.s.cvmcheck.CvmRequirementStep;
import com.s.cvmmethod.CvmMethodStep;
import com.s.flow.ChainBuilder;
import com.s.flow.FlowStep;
import com.s.flow.FlowTerminator;
import com.s.flow.InputMapper;
import com.s.ed.TransactionFlow;
import com.s.bf.TransactionParams;
import com.s.params.TransactionParamsMapper;

public final class CvmProcessingStep implements FlowStep {


    @Override
    public final void process(TransactionFlow flow) {
        if (flow.processingData().at == null) {
            // Ends with code 0 and returns at once, so no sub-flow is started.
            FlowTerminator.DefaultImpls.terminate((FlowTerminator) flow, 0, null, false, 7);
            return;
        }
        flow.runSubFlow(terminal, new ChainBuilder<>()
                .add(new CvmRequirementStep())
                .add(new CvmMethodStep())
        );
    }

    @Override
    public final void execute(StepChain chain, Object input) {
        FlowStep.DefaultImpls.execute(this, chain, (TransactionFlow) input);
    }

    private final InputMapper<TransactionParams> terminal;

    private CvmProcessingStep(InputMapper<TransactionParams> terminal) {
        this.terminal = terminal;
    }

    public CvmProcessingStep() {
        this(new TransactionParamsMapper());
    }
}
