package com.sdk.chain;

/** A link of the analysis, candidate, check and card-read chains. */
public interface Handler extends com.solravia.chain.Handler {
    void handle(Chain chain, Object input);

    @Override
    default void handle(com.solravia.chain.Chain chain, Object input) {
        handle((Chain) chain, input);
    }

    @Override
    default void handle(com.s.chain.Chain chain, Object input) {
        handle((Chain) chain, input);
    }
}
