/*
 * Supplies a coroutine dispatcher to callers that need one.
 */
package com.s.dn;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getDispatcher();
}
