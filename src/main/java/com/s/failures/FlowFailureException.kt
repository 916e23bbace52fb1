package com.s.failures

/** A flow failed for good (the card broke off, or a step was cancelled); the application ends. */
open class FlowFailureException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
