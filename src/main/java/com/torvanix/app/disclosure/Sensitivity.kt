package com.torvanix.app.disclosure

/**
 * Data sensitivity level, ordered lowest → highest; the disclosure controls
 * scale with the level.
 *
 * `Sensitivity.DEFAULT = INTERNAL` — unknown wire values and unresolved
 * levels fall back to it.
 */
enum class Sensitivity(val wire: String) {
    /**
     * Declaration order is the ranking: maxLevel compares ordinals, so reordering entries changes
     * which level wins.
     */
    PUBLIC("public"),
    INTERNAL("internal"),
    CONFIDENTIAL("confidential"),
    RESTRICTED("restricted");

    companion object {
        val DEFAULT: Sensitivity = INTERNAL

        /**
         * Null and unrecognised strings map to INTERNAL; isValid tells them apart from a real
         * "internal".
         */
        fun fromWire(value: String?): Sensitivity =
            entries.firstOrNull { it.wire == value } ?: DEFAULT

        fun isValid(value: String?): Boolean = entries.any { it.wire == value }
    }
}

/**
 * Flags are positional; every level has a row, so the getValue fallback in protectionsFor is not
 * reached.
 */
private val PROTECTIONS_TABLE: Map<Sensitivity, Protections> = mapOf(
    Sensitivity.PUBLIC to Protections(false, false, false, false, false),
    Sensitivity.INTERNAL to Protections(true, false, false, false, false),
    Sensitivity.CONFIDENTIAL to Protections(true, true, false, false, false),
    Sensitivity.RESTRICTED to Protections(true, true, true, true, true),
)

/** The protections for [level]; a null level uses [Sensitivity.DEFAULT]. */
fun protectionsFor(level: Sensitivity?): Protections =
    PROTECTIONS_TABLE[level ?: Sensitivity.DEFAULT] ?: PROTECTIONS_TABLE.getValue(Sensitivity.DEFAULT)

/** The highest non-null level, or [Sensitivity.DEFAULT] when there is none. */
fun maxLevel(vararg levels: Sensitivity?): Sensitivity {
    val nonNull = levels.filterNotNull()
    if (nonNull.isEmpty()) return Sensitivity.DEFAULT
    return nonNull.maxByOrNull { it.ordinal } ?: Sensitivity.DEFAULT
}
