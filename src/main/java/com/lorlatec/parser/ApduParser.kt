package com.lorlatec.parser

/** Reads a card's response to a command, as the select commands of this package take it. */
interface ApduParser
