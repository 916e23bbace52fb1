/*
 * Gathers the route strings for the navigation graph, grouped by role: auth, ops, tech, admin,
 * customer portal, SP and AHJ, plus shared and detail screens. Each value is a const, so it is
 * inlined at every use, and changing one string changes every reference to it at once. The values
 * are snake_case forms of their constant names and are all distinct, so no two destinations share
 * a route. CAPTURED_PHOTO_PATH is the only value in camelCase.
 */
package com.torvanix.app.ui.common.navigation

/**
 * Destinations
 * Navigation route names.
 */
object Destinations {

    // ── Auth (4) ─────────────────────────────────────────────────────
    const val AUTH_GATE            = "auth_gate"
    /**
     * Each heading's number counts the constants beneath it; here it is four, including AUTH_GATE.
     * Update the number when a route is added or removed.
     */
    const val LOGIN                = "login"
    const val MAGIC_LINK           = "magic_link"
    const val MFA                  = "mfa"

    // ── Ops Bottom Nav (5) ───────────────────────────────────────────
    const val OPS_HOME             = "ops_home"
    const val OPS_CUSTOMERS        = "ops_customers"
    const val OPS_FIELD            = "ops_field"
    const val OPS_REPORTS          = "ops_reports"
    const val OPS_MORE             = "ops_more"

    // ── Ops Sub (4) ──────────────────────────────────────────────────
    const val CUSTOMER_DETAIL      = "customer_detail"
    /**
     * These sub-screen routes contain no {argument} placeholder, so the customer, check-in or work
     * order they concern is not encoded in the strings themselves.
     */
    const val GPS_CHECK_IN         = "gps_check_in"
    const val QUICK_START          = "quick_start"
    const val WORK_ORDER_DETAIL    = "work_order_detail"

    // ── Tech Bottom Nav (5) ──────────────────────────────────────────
    const val TECH_HOME            = "tech_home"
    const val TECH_SCHEDULE        = "tech_schedule"
    const val TECH_CUSTOMERS       = "tech_customers"
    const val TECH_DVIR            = "tech_dvir"
    const val TECH_MORE            = "tech_more"

    // ── Tech Sub (4) ─────────────────────────────────────────────────
    const val TECH_JOB_DETAIL      = "tech_job_detail"
    /**
     * CAMERA_CAPTURE is the screen route. The separate CAPTURED_PHOTO_PATH under the
     * camera-to-inspection heading is not listed as a screen and breaks the snake_case pattern.
     */
    const val BARCODE_SCANNER      = "barcode_scanner"
    const val CAMERA_CAPTURE       = "camera_capture"
    const val TIMESHEET            = "timesheet"

    // ── Admin Bottom Nav (5) ─────────────────────────────────────────
    const val ADMIN_DASHBOARD      = "admin_dashboard"
    /**
     * Four of the five admin bar entries use shared_ values, and only ADMIN_DASHBOARD carries an
     * admin_ prefix, so these strings are not admin-specific by name.
     */
    const val SHARED_CONFLICTS     = "shared_conflicts"
    const val SHARED_SYNC_QUEUE    = "shared_sync_queue"
    const val SHARED_GUSPORACAM    = "shared_gusporacam"
    const val SHARED_SETTINGS      = "shared_settings"

    // ── Admin Sub (4) ────────────────────────────────────────────────
    const val CUSTOMER_LIST        = "customer_list"
    const val WORK_ORDER_LIST      = "work_order_list"
    const val INSPECTION_WORKSPACE = "inspection_workspace"
    const val DEFICIENCY_LIST      = "deficiency_list"

    // ── Customer Portal Bottom Nav (5) ───────────────────────────────
    const val CUST_HOME            = "cust_home"
    const val CUST_PROPERTIES      = "cust_properties"
    const val CUST_INVOICES        = "cust_invoices"
    const val CUST_DOCUMENTS       = "cust_documents"
    const val CUST_MORE            = "cust_more"

    // ── Customer Portal Sub (4) ──────────────────────────────────────
    const val CUST_BUILDING_DETAIL = "cust_building_detail"
    const val CUST_DEFICIENCIES    = "cust_deficiencies"
    const val CUST_REPORTS         = "cust_reports"
    const val CUST_CONTRACTORS     = "cust_contractors"

    // ── SP Bottom Nav (5) ────────────────────────────────────────────
    const val SP_DASHBOARD         = "sp_dashboard"
    const val SP_CRM               = "sp_crm"
    const val SP_OPERATIONS        = "sp_operations"
    const val SP_FLEET             = "sp_fleet"
    const val SP_SOCIAL            = "sp_social"

    // ── SP Sub (9) ───────────────────────────────────────────────────
    const val SP_PROPOSALS         = "sp_proposals"
    /**
     * Each create screen has its own route beside the list it adds to, for example
     * SP_PROPOSAL_CREATE next to SP_PROPOSALS.
     */
    const val SP_PROPOSAL_CREATE   = "sp_proposal_create"
    const val SP_INVOICES          = "sp_invoices"
    const val SP_INVOICE_CREATE    = "sp_invoice_create"
    const val SP_PAYMENTS          = "sp_payments"
    const val SP_COMMISSIONS       = "sp_commissions"
    const val SP_DISPATCH          = "sp_dispatch"
    const val SP_EXPENSES          = "sp_expenses"
    const val SP_INVENTORY         = "sp_inventory"

    // ── Customer Dashboard (1) ───────────────────────────────────────
    const val CUSTOMER_DASHBOARD   = "customer_dashboard"

    // ── Shared (4) ───────────────────────────────────────────────────
    const val ROLE_SWITCHER        = "role_switcher"
    /**
     * Help and notifications carry the same shared_ prefix as the admin tabs, while the two role_
     * routes are separate destinations.
     */
    const val ROLE_NOT_ENABLED     = "role_not_enabled"
    const val SHARED_HELP          = "shared_help"
    const val SHARED_NOTIFICATIONS = "shared_notifications"

    // ── Detail (3) ───────────────────────────────────────────────────
    const val INSPECTION_LIST      = "inspection_list"
    /**
     * These three have no role prefix. "schedule" and "settings" differ from "tech_schedule",
     * "ahj_schedule" and "shared_settings" only by that prefix, so keep new names distinct from
     * them.
     */
    const val SCHEDULE             = "schedule"
    const val SETTINGS             = "settings"

    // ── Camera → Inspection handoff ──────────────────────────────────
    const val CAPTURED_PHOTO_PATH  = "capturedPhotoPath"

    // ── AHJ portal ───────────────────────────────────────────────────
    const val AHJ_HOME          = "ahj_home"
    /**
     * The AHJ group has no count in its heading, and AHJ_HOME and AHJ_DASHBOARD are two separate
     * routes.
     */
    const val AHJ_DASHBOARD     = "ahj_dashboard"
    const val AHJ_BUILDINGS     = "ahj_buildings"
    const val AHJ_BUILDING_DETAIL = "ahj_building_detail"
    const val AHJ_SCHEDULE      = "ahj_schedule"
    const val AHJ_MORE          = "ahj_more"

    /**
     * A blank line separates the first AHJ routes above from the rest here. AHJ_HYDRANT_DETAIL,
     * like the other detail routes, holds no argument placeholder.
     */
    const val AHJ_ENFORCEMENT   = "ahj_enforcement"
    const val AHJ_ACTIVITY_LOG  = "ahj_activity_log"
    const val AHJ_TRAINING      = "ahj_training"
    const val AHJ_PRE_PLAN      = "ahj_pre_plan"
    const val AHJ_INCIDENTS     = "ahj_incidents"
    const val AHJ_HYDRANTS      = "ahj_hydrants"
    const val AHJ_HYDRANT_DETAIL = "ahj_hydrant_detail"
    const val AHJ_ASSETS        = "ahj_assets"
    const val AHJ_COMMUNITY     = "ahj_community"
    const val AHJ_INVESTIGATIONS = "ahj_investigations"
    const val AHJ_NFIRS         = "ahj_nfirs"
    const val AHJ_HEALTH        = "ahj_health"
    const val AHJ_ANALYTICS     = "ahj_analytics"
    const val AHJ_SUBMISSIONS   = "ahj_submissions"
    const val AHJ_INCIDENT_COMMAND = "ahj_incident_command"
    const val AHJ_EMERGENCY_RESPONSE = "ahj_emergency_response"
}
