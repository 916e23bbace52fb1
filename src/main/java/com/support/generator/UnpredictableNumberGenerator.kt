package com.support.generator

/** Makes the terminal's unpredictable numbers (tag 9F37), as the reader is initialised with one. */
interface UnpredictableNumberGenerator
