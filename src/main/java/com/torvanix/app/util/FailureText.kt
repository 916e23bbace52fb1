package com.torvanix.app.util

/**
 * The failure's message, or the exception's name when it has no message, so a failure always
 * shows some text. Null for a success.
 */
fun Result<*>.failureText(): String? = exceptionOrNull()?.let { it.message ?: it.toString() }
