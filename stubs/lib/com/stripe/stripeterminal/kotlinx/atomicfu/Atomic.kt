// Stand-in for the payment terminal SDK's bundled atomicfu atomic() (not served under this package).
package com.stripe.stripeterminal.kotlinx.atomicfu

fun <T> atomic(initial: T): AtomicRef<T> = AtomicRef(initial)
