package com.s.kernel

/** Where the kernel is in a transaction, under the name the flow classes import. */
typealias KernelState = com.engine.emv.KernelState
