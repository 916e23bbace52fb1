package com.sdk.engine;

/** A running chain of handlers, as the data storage steps receive it. */
public interface StepContext extends com.s.chain.Chain<Object> {
}
