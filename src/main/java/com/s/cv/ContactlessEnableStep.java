/*
 * Flow step that sets the processing toggle from a single suppression flag. The flag comes from
 * the matched or the other settings, as chosen by the context built by the toggle context
 * provider.
 */
package com.s.cv;

import com.sdk.chain.Chain;
import com.sdk.control.Toggle;
import com.sdk.flow.FlowStep;
import com.s.ed.TransactionFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Sets the toggle from the suppression flag that matches the context.
 */
public final class ContactlessEnableStep implements FlowStep {
    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        ToggleContext building = (ToggleContext) flow.getContext();
        Toggle toggle = flow.getProcessingData().getToggle();
        // The settings pair is chosen by matched, as in the block step, but only one flag is read
        // here.
        boolean suppressed = building.matched ? building.settings.matchedSuppressed : building.settings.otherSuppressed;
        // A suppressed pair disables the toggle; otherwise it is enabled.
        toggle.set(!suppressed);
    }
}
