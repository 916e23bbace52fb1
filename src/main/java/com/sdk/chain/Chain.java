package com.sdk.chain;

/** A running chain of handlers, as the terminal action analysis, candidate and check chains receive it. */
public interface Chain extends com.s.chain.Chain<Object> {
}
