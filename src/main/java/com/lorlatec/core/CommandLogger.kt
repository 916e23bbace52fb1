package com.lorlatec.core

/** Records the commands a select command sends. */
interface CommandLogger
