package com.sdk.flow;

/** Makes the state a sub-flow runs on, from the controller view of the flow that starts it. */
public interface StateFactory<T> {
    T create(FlowController flowController);
}
