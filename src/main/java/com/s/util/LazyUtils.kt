/*
 * Wraps lazy with LazyThreadSafetyMode.NONE, so initialisation takes no lock and suits
 * single-thread use.
 */
package com.s.util

fun <T> lazyUnsynced(init: () -> T) = lazy(LazyThreadSafetyMode.NONE, init)
