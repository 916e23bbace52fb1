package com.sdk.parser

/** A parser for the content of a constructed data object that another parser found. */
interface NestedParser<T> : com.s.w.Parser<T>
