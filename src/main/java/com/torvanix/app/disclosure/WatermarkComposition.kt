/*
 * Builds watermark tile labels and an opacity level. composeTiles stamps a base TileContext into
 * alternating viewer and tenant rows, and composeTile joins each context's fields with " · ".
 * resolveOpacity picks an opacity from display preferences, and missing fields fall back to fixed
 * placeholder text.
 */
package com.torvanix.app.disclosure

object WatermarkComposition {
    const val WATERMARK_Z_INDEX = 50f
    const val TIMESTAMP_REFRESH_MS = 3_000L
    const val PLACEHOLDER_VIEWER = "session resolving"

    object TileGeometry {
        const val WIDTH_DP = 300
        const val HEIGHT_DP = 200
        const val ROTATE_DEG = -30
    }

    enum class TileKind(val wire: String) {
        VIEWER("viewer"),
        TENANT("tenant"),
    }

    data class TileContext(
        val kind: TileKind,
        val level: Sensitivity,
        val viewerName: String? = null,
        val viewerEmail: String? = null,
        val sessionId: String? = null,
        val tenantId: String? = null,
        val contentId: String? = null,
        val timestampIso: String,
    )

    data class Tile(val row: Int, val kind: TileKind, val text: String)

    fun composeTile(ctx: TileContext): String {
        /**
         * Name wins over email, which wins over the placeholder; empty strings count as missing.
         */
        val viewer = ctx.viewerName?.takeIf { it.isNotEmpty() }
            ?: (ctx.viewerEmail?.takeIf { it.isNotEmpty() } ?: PLACEHOLDER_VIEWER)
        val session = ctx.sessionId?.takeIf { it.isNotEmpty() } ?: "session-pending"
        val ts = ctx.timestampIso
        // Restricted tenant tiles show tenant and content ids instead of the viewer and timestamp.
        if (ctx.kind == TileKind.TENANT && ctx.level == Sensitivity.RESTRICTED) {
            val parts = mutableListOf<String>()
            parts.add(if (!ctx.tenantId.isNullOrEmpty()) "tenant:${ctx.tenantId}" else "tenant:unknown")
            if (!ctx.contentId.isNullOrEmpty()) parts.add("id:${ctx.contentId}")
            parts.add(session)
            // With no tenant or content id this gives "tenant:unknown · session-pending".
            return parts.joinToString(" · ")
        }
        return listOf(viewer, ts, session).joinToString(" · ")
    }

    fun composeTiles(baseCtx: TileContext, rowCount: Int = 8): List<Tile> {
        val out = ArrayList<Tile>(rowCount)
        for (row in 0 until rowCount) {
            // Even rows are VIEWER and odd rows TENANT, so the default 8 rows give four of each,
            // starting with VIEWER; a rowCount of zero or less yields an empty list.
            val kind = if (row % 2 == 0) TileKind.VIEWER else TileKind.TENANT
            val ctx = baseCtx.copy(kind = kind)
            out.add(Tile(row, kind, composeTile(ctx)))
        }
        return out
    }

    data class OpacityInputs(
        val darkMode: Boolean = false,
        val prefersMoreContrast: Boolean = false,
        val prefersLessContrast: Boolean = false,
        val forcedColors: Boolean = false,
    )

    fun resolveOpacity(inputs: OpacityInputs = OpacityInputs()): Double {
        /**
         * Forced colors or a request for more contrast outranks every other flag, dark mode
         * included.
         */
        if (inputs.forcedColors || inputs.prefersMoreContrast) return 0.22
        if (inputs.prefersLessContrast) return 0.12
        return if (inputs.darkMode) 0.14 else 0.12
    }
}
