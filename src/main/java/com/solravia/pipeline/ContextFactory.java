package com.solravia.pipeline;

/** Makes the data a read-data or response sub-flow runs on, from the session that starts it. */
public interface ContextFactory<T> {
    T create(StepSession session);
}
