package com.engine.pipeline;

import com.s.navigation.FlowNavigator;

/** A running chain of steps; it also walks the flow that a transaction controller starts on it. */
public interface Chain<T> extends com.s.chain.Chain<T>, FlowNavigator<T> {
}
