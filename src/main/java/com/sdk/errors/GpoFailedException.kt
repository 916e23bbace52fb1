package com.sdk.errors

/** A card command of the data storage reading failed: the flow goes on without the card's data storage. */
class GpoFailedException(message: String?) : Exception(message)
