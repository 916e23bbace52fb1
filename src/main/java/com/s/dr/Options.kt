package com.s.dr

/** The kernel's settings, as named values. */
interface Options
