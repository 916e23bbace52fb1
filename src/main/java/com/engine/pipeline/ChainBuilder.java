package com.engine.pipeline;

/** Builds a transaction controller's pipeline step by step. */
public interface ChainBuilder {
    ChainBuilder add(Step step);

    Chain build();
}
