package com.s.context

/** The data a nested check or sequence flow runs on: the transaction's shared state. */
class StateContext(@JvmField val state: ContextState)
