package com.s.pipeline;

/** A step as the authorisation pipelines add it. */
public interface Stage extends com.s.chain.Handler {
}
