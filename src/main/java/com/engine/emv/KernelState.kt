package com.engine.emv

/** Where the kernel is in a transaction. */
enum class KernelState {
    IDLE, SELECTION, PROCESSING, OUTCOME
}
