package com.solravia.chain;

/** A link of the selection and record chains. */
public interface Handler extends com.s.chain.Handler {
    void handle(Chain chain, Object input);

    @Override
    default void handle(com.s.chain.Chain chain, Object input) {
        handle((Chain) chain, input);
    }
}
