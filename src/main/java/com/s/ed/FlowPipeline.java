/*
 * Lets a pipeline of transaction flow steps be built fluently. add and then both append to the
 * same pipeline and return it. build returns the pipeline object itself rather than a copy, so
 * steps added after build still change it.
 */
package com.s.ed;

import com.engine.pipeline.Chain;
import com.engine.pipeline.ChainBuilder;
import com.engine.pipeline.Step;
import com.engine.pipeline.StepChain;

@SuppressWarnings("WeakerAccess")
public final class FlowPipeline<Data> extends StepChain<TransactionFlow<Data>> {

    @Override
    public final ChainBuilder add(Step step) {
        // The cast relies on the pipeline itself also being a ChainBuilder.
        return (ChainBuilder) this.then(step);
    }

    @Override
    public final Chain build() {
        return (Chain) this;
    }

    public final FlowPipeline<Data> then(Step<TransactionFlow<Data>> step) {
        super.add(step);
        return this;
    }
}
