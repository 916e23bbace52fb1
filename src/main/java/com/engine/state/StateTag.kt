package com.engine.state

/** A data object a state machine may hold, by its tag. */
class StateTag(val tag: String)
