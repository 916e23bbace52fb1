package com.galvevik.flow

import com.s.ed.TransactionFlow

/** Makes the data a pre-processing sub-flow runs on, from the flow that starts it. */
interface Driver<T> {
    fun create(flow: TransactionFlow<*>): T
}
