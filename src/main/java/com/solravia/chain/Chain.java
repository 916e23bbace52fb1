package com.solravia.chain;

/** A running chain of handlers, as the selection and record chains receive it. */
public interface Chain extends com.s.chain.Chain<Object> {
}
