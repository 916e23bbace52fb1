/*
 * Reflection helper that reports whether a reader listener's own class hierarchy declares a method
 * with the given name.
 */
package com.stripe.stripeterminal.internal.common.callable

import com.stripe.stripeterminal.external.callable.MobileReaderListener
import java.util.LinkedList
import kotlin.reflect.KClass
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.full.superclasses

// Walks the listener's class hierarchy (stopping at MobileReaderListener) looking for a declared method with this name.
internal fun verifyMethodImplemented(listener: MobileReaderListener?, methodName: String): Boolean {
    // A null listener counts as not implemented.
    listener ?: return false
    val clazzes = LinkedList<KClass<*>>()
    clazzes.add(listener::class)
    while (clazzes.isNotEmpty()) {
        val clazz = clazzes.poll()
        // Skipping MobileReaderListener means its own declarations never count, and its supertypes
        // are not queued.
        if (clazz == MobileReaderListener::class) {
            continue
        }
        if (clazz.declaredFunctions.find { it.name == methodName } != null) {
            return true
        }
        // Superclasses include interfaces and are queued after the current class, giving a
        // breadth-first search.
        clazzes.addAll(clazz.superclasses)
    }
    return false
}
