package com.solravia.pipeline;

import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;

/**
 * Makes the data a read-data or response sub-flow runs on, from the session that starts it.
 * A stage chain may take it as its {@link DataMapper} too: the running flow is both the
 * processing context and the step session.
 */
public interface ContextFactory<T> extends DataMapper<T> {
    T create(StepSession session);

    @Override
    default T map(ProcessingContext context) {
        return create((StepSession) context);
    }
}
