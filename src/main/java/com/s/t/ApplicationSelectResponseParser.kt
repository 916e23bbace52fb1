package com.s.t

/** Reads the card's answer to SELECT of an application, for the select command of this package. */
class ApplicationSelectResponseParser
