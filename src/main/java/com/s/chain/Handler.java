package com.s.chain;

/**
 * One link of a kernel chain. Every step, stage, rule and check of the kernel's step families is a
 * Handler: the chain calls {@link #handle} with itself and the input it carries (the running flow
 * for flow steps, a candidate or a context for rule chains), and each family routes the call to
 * its own entry and body methods.
 */
public interface Handler {
    void handle(Chain chain, Object input);
}
