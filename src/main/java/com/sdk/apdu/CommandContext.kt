package com.sdk.apdu

/** The context a card command runs in, as the command classes of this package take it. */
interface CommandContext
