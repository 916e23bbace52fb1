/*
 * Creates the context for nested flows by wrapping the given flow's state in a new StateContext.
 */
package com.s.co;

import com.s.context.StateContext;
import com.s.pipeline.ContextFactory;
import com.s.ed.TransactionFlow;

public final class TerminalFactory implements ContextFactory<StateContext> {
    @Override
    public final StateContext create(TransactionFlow container) {
        return new StateContext(container.state());
    }
}
