package com.s.logging

/** The levels of the kernel's log lines. */
enum class LogLevel { DEBUG, INFO, ERROR }

/** Decides which log lines are kept. */
interface LogFilter
