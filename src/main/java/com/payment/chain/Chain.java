package com.payment.chain;

/** A running chain of handlers, as the CVM and terminal stage chains receive it. */
public interface Chain extends com.s.chain.Chain<Object> {
}
