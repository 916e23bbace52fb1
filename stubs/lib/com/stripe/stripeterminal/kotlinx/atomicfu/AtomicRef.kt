// Stand-in for the payment terminal SDK's bundled atomicfu AtomicRef (not served under this package): a value
// read, written and compared-and-set atomically (by identity).
package com.stripe.stripeterminal.kotlinx.atomicfu

import java.util.concurrent.atomic.AtomicReference

class AtomicRef<T>(initial: T) {
    private val ref = AtomicReference(initial)

    var value: T
        get() = ref.get()
        set(value) = ref.set(value)

    fun compareAndSet(expect: T, update: T): Boolean = ref.compareAndSet(expect, update)
}
