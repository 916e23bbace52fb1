/*
 * Path commands, each holding its single-letter command string.
 */
package com.s.gr

sealed class SvgCommand(private val command: String) {
    object LineTo : SvgCommand("L")

    object MoveTo : SvgCommand("M")
}
