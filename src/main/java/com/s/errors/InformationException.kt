package com.s.errors

/** A step could not get the information it needed (a card response it can't use); the flow tries again. */
open class InformationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
