package com.gardatia.graph;

/** A step as the usage control check builds its service chain from it. */
public interface Action extends com.s.chain.Handler {
}
