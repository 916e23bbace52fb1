package com.gardatia.graph;

/** A running chain of handlers, as the usage control service chain receive it. */
public interface Node extends com.s.chain.Chain<Object> {
}
