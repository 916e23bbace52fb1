package com.s.pipeline;

/** A running chain, as the authorisation and processing-options steps receive it. */
public interface Pipeline extends com.s.chain.Chain<Object> {
}
