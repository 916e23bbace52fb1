package com.s.context

import com.s.cj.ReaderAvailability

/** The data a nested check or sequence flow runs on: the transaction's shared state. */
class StateContext(@JvmField val state: ContextState) {
    /** The reader is available once it is ready for the card to come back. */
    @JvmField
    val reader: ReaderAvailability = ReaderAvailability { state.navigator }
}
