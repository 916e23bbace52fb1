package com.sdk.common

/** The kernel's wipeable-data interface, under the name this package's callers import. */
typealias Clearable = com.s.api.Clearable
