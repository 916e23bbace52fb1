/*
 * Flow step that sets the processing toggle from the context's matched flag. It reads the matched
 * pair of blocked and restricted flags when matched is true, otherwise the other pair, and sets
 * the toggle to true only when neither flag of that pair is set.
 */
package com.s.cv;

import com.sdk.chain.Chain;
import com.sdk.control.Toggle;
import com.sdk.flow.FlowStep;
import com.s.ed.TransactionFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Sets the toggle only when neither blocking flag for the context applies.
 */
public final class ContactlessBlockStep implements FlowStep {

    /**
     * generic & parameterized java compatibility.
     */
    @Override
    public final void handle(@NotNull Chain chain, @NotNull Object flow) {
        // Casts the untyped flow and hands over to the shared default handling, which ends up in
        // execute.
        FlowStep.Defaults.handle(this, chain, (TransactionFlow) flow);
    }

    @Override
    public final void execute(@NotNull TransactionFlow flow) {
        ToggleContext building = (ToggleContext) flow.getContext();
        Toggle toggle = flow.getProcessingData().getToggle();
        // For example, with matched true, matchedBlocked false and matchedRestricted true, the
        // toggle is set false.
        toggle.set(!(building.matched ? building.settings.matchedBlocked || building.settings.matchedRestricted : building.settings.otherBlocked || building.settings.otherRestricted));
    }
}
