package com.galvevik.result

/** What the selection of an application found, under the name this package's callers use. */
typealias SelectionResult = com.s.config.SelectionResult
