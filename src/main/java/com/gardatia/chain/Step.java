package com.gardatia.chain;

import com.s.chain.Chain;

/** A step that takes a value and hands on through its callback. */
public interface Step<K> extends com.s.chain.Handler {
    void execute(StepCallback<? super K> next, K value);

    @Override
    @SuppressWarnings("unchecked")
    default void handle(Chain chain, Object input) {
        execute((StepCallback<? super K>) chain, (K) input);
    }
}
