package com.shared.data

/** Tells whether a card's response is one the command's parser can read. */
interface ContentValidator<T> {
    fun isValid(content: T): Boolean
}
