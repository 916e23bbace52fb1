package com.payment.chain;

/** A link of the CVM and terminal stage chains. */
public interface ChainLink extends com.s.chain.Handler {
    void handle(Chain chain, Object input);

    @Override
    default void handle(com.s.chain.Chain chain, Object input) {
        handle((Chain) chain, input);
    }
}
