package com.s.model

/** The kernel's wipeable-data interface, under the name this package's callers import. */
typealias Clearable = com.s.api.Clearable
