package com.s.scope;

/** A running chain, as the optional-data steps receive it. */
public interface StepScope extends com.s.chain.Chain<Object> {
}
