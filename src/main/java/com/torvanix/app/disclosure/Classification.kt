package com.torvanix.app.disclosure

/**
 * Classification.kt — Mobile registry of `kind` strings → sensitivity
 * level, used by the Compose `CaptureMonitor` and `protectionsFor`
 * consumers.
 */
object Classification {
  /** Document kinds. */
  private val DOCUMENT_KINDS: Map<String, Sensitivity> = mapOf(
    "documents" to Sensitivity.CONFIDENTIAL,
    "customer_documents" to Sensitivity.RESTRICTED,
    "compliance_uploads" to Sensitivity.RESTRICTED,
    "inspection_photos" to Sensitivity.CONFIDENTIAL,
    "inspection_recordings" to Sensitivity.CONFIDENTIAL,
    "inspection_signatures" to Sensitivity.CONFIDENTIAL,
    "inspection_observations" to Sensitivity.INTERNAL,
    "ahj_jurisdiction_profile" to Sensitivity.INTERNAL,
    "ahj_report_preview_token" to Sensitivity.CONFIDENTIAL,
    "lease_document" to Sensitivity.RESTRICTED,
    "occupancy_document" to Sensitivity.RESTRICTED,
    "insurance_certificate" to Sensitivity.CONFIDENTIAL,
    "certificate_of_insurance" to Sensitivity.CONFIDENTIAL,
    "vendor_msa" to Sensitivity.CONFIDENTIAL,
    "hr_record" to Sensitivity.RESTRICTED,
    "financial_statement_aggregate" to Sensitivity.INTERNAL,
    "financial_statement_customer_specific" to Sensitivity.CONFIDENTIAL,
    "stripe_payout_record" to Sensitivity.CONFIDENTIAL,
    "bank_deposit_reconciliation" to Sensitivity.CONFIDENTIAL,
    "marketing_pdf" to Sensitivity.PUBLIC,
    "public_storefront" to Sensitivity.PUBLIC,
    "training_video" to Sensitivity.PUBLIC,
    "founding_contractor_terms" to Sensitivity.PUBLIC,
    "legal_page" to Sensitivity.PUBLIC,
    "api_key" to Sensitivity.RESTRICTED,
    "webhook_secret" to Sensitivity.RESTRICTED,
    "mfa_backup_code" to Sensitivity.RESTRICTED,
    "session_token" to Sensitivity.RESTRICTED,
    "impersonation_token" to Sensitivity.RESTRICTED,
  )

  /** Per-record / per-entity kinds. */
  private val RECORD_KINDS: Map<String, Sensitivity> = mapOf(
    "customer_payment_information" to Sensitivity.RESTRICTED,
    "customer_ledger_row" to Sensitivity.CONFIDENTIAL,
    "customer_invoice" to Sensitivity.CONFIDENTIAL,
    "customer_payment" to Sensitivity.CONFIDENTIAL,
    "customer_refund" to Sensitivity.CONFIDENTIAL,
    "compliance_violation" to Sensitivity.CONFIDENTIAL,
    "inspection_finding" to Sensitivity.CONFIDENTIAL,
    "inspection_deficiency" to Sensitivity.CONFIDENTIAL,
    "inspection_schedule" to Sensitivity.INTERNAL,
    "tenant_aggregate_dashboard" to Sensitivity.INTERNAL,
    "cross_tenant_admin_view" to Sensitivity.RESTRICTED,
    "employee_schedule" to Sensitivity.INTERNAL,
    "dispatch_board" to Sensitivity.INTERNAL,
    "personal_address" to Sensitivity.RESTRICTED,
    "personal_phone" to Sensitivity.RESTRICTED,
    "personal_pii" to Sensitivity.RESTRICTED,
    "ahj_inspection_submission" to Sensitivity.CONFIDENTIAL,
    "ahj_enforcement_action" to Sensitivity.CONFIDENTIAL,
    "marketplace_listing" to Sensitivity.PUBLIC,
    "marketplace_bid_pre_award" to Sensitivity.CONFIDENTIAL,
    "marketplace_bid_post_award" to Sensitivity.INTERNAL,
    "guest_payment_entry" to Sensitivity.RESTRICTED,
    "guest_payment_receipt" to Sensitivity.CONFIDENTIAL,
    "public_booking_surface" to Sensitivity.PUBLIC,
  )

  /**
   * Per-screen floors, keyed by route path.
   */
  private val SCREEN_FLOORS: Map<String, Sensitivity> = mapOf(
    "/admin/audit-log" to Sensitivity.CONFIDENTIAL,
    "/admin/capture-events" to Sensitivity.CONFIDENTIAL,
    "/admin/refund-abuse" to Sensitivity.RESTRICTED,
    "/admin/blocked-ips" to Sensitivity.RESTRICTED,
    "/admin/founding-contractors" to Sensitivity.CONFIDENTIAL,
    "/admin/tenants/[id]/impersonate" to Sensitivity.RESTRICTED,
    "/company/settings/billing" to Sensitivity.CONFIDENTIAL,
    "/admin/mfa/enroll" to Sensitivity.RESTRICTED,
    "/admin/mfa/backup-codes" to Sensitivity.RESTRICTED,
    "/admin/webhooks/rotate" to Sensitivity.RESTRICTED,
    "/api/admin/run-migration" to Sensitivity.RESTRICTED,
    "/ahj/preview/[token]" to Sensitivity.CONFIDENTIAL,
  )

  /**
   * In-memory registry of every kind the module knows about, so local
   * logic (e.g. the Compose CaptureMonitor) can classify a kind directly.
   */
  private val KINDS: Map<String, Sensitivity> = DOCUMENT_KINDS + RECORD_KINDS

  /**
   * Classify a kind. Looks up the closed registry; returns
   * DEFAULT for a null, empty or unregistered kind.
   */
  fun classifyKind(kind: String?): Sensitivity {
    // Null and "" both resolve to DEFAULT without touching the map.
    if (kind.isNullOrEmpty()) return Sensitivity.DEFAULT
    // Lookup is exact and case-sensitive, and SCREEN_FLOORS is not consulted here. If a kind were
    // in both maps, its RECORD_KINDS level would apply, because `+` keeps the right-hand value.
    return KINDS[kind] ?: Sensitivity.DEFAULT
  }

  /**
   * Lookup a per-screen elevated floor. Returns `null` when no floor
   * is registered for the path.
   */
  fun floorForScreen(screenKind: String?): Sensitivity? {
    // Returns null rather than DEFAULT, so callers can tell "no floor registered" apart from a
    // registered level.
    if (screenKind.isNullOrEmpty()) return null
    // Keys are matched literally, bracket segments included. For example,
    // "/admin/tenants/42/impersonate" finds no floor; only the exact string
    // "/admin/tenants/[id]/impersonate" does.
    return SCREEN_FLOORS[screenKind]
  }

  /**
   * Inspection photo classification. Photos with face data or with
   * blurring disabled are RESTRICTED; otherwise CONFIDENTIAL.
   */
  fun classifyInspectionPhoto(blurDisabled: Boolean = false, hasFaceData: Boolean = false): Sensitivity {
    // Either flag set gives RESTRICTED. Only both false, which is also the default call, gives
    // CONFIDENTIAL, the same level "inspection_photos" has in DOCUMENT_KINDS.
    return if (!blurDisabled && !hasFaceData) Sensitivity.CONFIDENTIAL else Sensitivity.RESTRICTED
  }

  /** All registered kinds. */
  fun registeredKinds(): Set<String> = KINDS.keys

  /** All screen paths with a registered floor. */
  fun registeredScreenFloors(): Set<String> = SCREEN_FLOORS.keys
}
