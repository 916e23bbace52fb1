/*
 * Resolves every flow to the same value fixed at construction, ignoring the flow.
 */
package com.s.ed;

public final class ConstantResolver<Data> implements DataResolver<Data> {
    @Override
    public final Data resolve(TransactionFlow<Data> flow) {
        return this.value;
    }

    public ConstantResolver(Data data) {
        super();
        this.value = data;
    }

    private final Data value;
}
