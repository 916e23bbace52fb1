package com.sdk.common

/** Decides whether a value read from the card (the data storage directory) is one the terminal takes. */
fun interface ContainerMatcher<T> {
    fun matches(value: T): Boolean
}
