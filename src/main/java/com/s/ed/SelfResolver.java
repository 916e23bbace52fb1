package com.s.ed;

// Resolves a flow to the flow itself.
public final class SelfResolver implements DataResolver {
    /**
     * Uses raw types, so the result is unchecked at the call site.
     */
    @Override
    public final Object resolve(TransactionFlow flow) {
        return flow;
    }
}
