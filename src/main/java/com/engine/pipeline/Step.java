package com.engine.pipeline;

/** A step of a transaction controller's pipeline: {@link #invoke} does its work and hands on through the chain. */
public interface Step<T> extends com.s.chain.Handler {
    void invoke(Chain<? super T> chain, T input);

    @Override
    @SuppressWarnings("unchecked")
    default void handle(com.s.chain.Chain chain, Object input) {
        invoke((Chain<? super T>) chain, (T) input);
    }
}
