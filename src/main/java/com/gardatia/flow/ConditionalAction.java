/*
 * A chain step that tests the item with a predicate, runs one of two side-effect functions and
 * then either continues or ends the chain.
 */
package com.gardatia.flow;

import com.gardatia.chain.Step;
import com.gardatia.chain.StepCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction<K> implements Step<K> {
    private final Function1<K, Boolean> predicate;
    private final Function1<K, Unit> onTrue;
    private final Function1<K, Unit> onFalse;

    public ConditionalAction(Function1<? super K, Boolean> predicate, Function1<? super K, Unit> onTrue, Function1<? super K, Unit> onFalse) {
        // The casts drop the wildcards so the functions can be called directly with K.
        this.predicate = (Function1<K, Boolean>) predicate;
        this.onTrue = (Function1<K, Unit>) onTrue;
        this.onFalse = (Function1<K, Unit>) onFalse;
    }

    @Override
    public final void execute(StepCallback<? super K> nextStep, K practice) {
        // The chosen function runs before proceed or stop, so its effects are visible to whatever
        // follows; a false result always ends the chain.
        if (this.predicate.invoke(practice).booleanValue()) {
            this.onTrue.invoke(practice);
            nextStep.proceed(practice);
            return;
        }
        this.onFalse.invoke(practice);
        nextStep.stop();
    }
}
