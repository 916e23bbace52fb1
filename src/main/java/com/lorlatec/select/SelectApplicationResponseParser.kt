package com.lorlatec.select

/** Reads the card's answer to SELECT of an application, for the select command of this package. */
internal class SelectApplicationResponseParser
