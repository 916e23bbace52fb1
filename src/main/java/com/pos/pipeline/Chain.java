package com.pos.pipeline;

/** A running chain of handlers, as the authentication pipeline's steps receive it. */
public interface Chain extends com.s.chain.Chain<Object> {
}
