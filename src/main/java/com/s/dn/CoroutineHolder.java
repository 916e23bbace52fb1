/*
 * Hands out a coroutine scope and a dispatcher provider; execute calls cancel on the same object
 * that backs both.
 */
package com.s.dn;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineHolder {
    /**
     * One DefaultManagedScope object serves as scope, dispatcher provider and cancel target alike.
     */
    private final DefaultManagedScope state = new DefaultManagedScope();
    private final CoroutineScope scope = (CoroutineScope) state;
    private final DispatcherProvider dispatcherProvider = (DispatcherProvider) state;
    private Cancellable lifecycle = (Cancellable) state;

    public final CoroutineScope getScope() {
        return scope;
    }

    public final DispatcherProvider getDispatcherProvider() {
        return dispatcherProvider;
    }

    /**
     * Does no work besides calling cancel on the shared state object.
     */
    public final void execute() {
        lifecycle.cancel();
    }
}
