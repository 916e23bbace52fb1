/*
 * Pairs a path command with a pair of float coordinates.
 */
package com.s.gr

data class SvgDataPoint(
    private val svgCommand: SvgCommand,
    private val point: Pair<Float, Float>
)
