package com.s.logging

/**
 * Holds which log levels are enabled.
 */
class LevelFilter(
        private val levels: Map<LogLevel, Boolean> = mutableMapOf(
                LogLevel.DEBUG to true,
                LogLevel.INFO to true,
                LogLevel.ERROR to true
        )
) : LogFilter {

    /**
     * The empty companion lets extension functions be declared on LevelFilter itself.
     */
    companion object
}
