package com.torvanix.app.disclosure

/**
 * As a data class, equals and hashCode include row, so records with equal kinds can still differ.
 */
data class DisclosureRecord(
  val kind: String,
  /**
   * Optional row object — the mobile guard does not inspect
   * arbitrary row fields. We just accept the kind marker so the
   * guard can classify.
   */
  val row: Any? = null,
)
