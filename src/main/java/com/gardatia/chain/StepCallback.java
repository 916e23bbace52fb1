package com.gardatia.chain;

/** How a step hands on: {@link #proceed} with a value to the next step, or {@link #stop} the chain. */
public interface StepCallback<K> {
    void proceed(K value);

    void stop();
}
