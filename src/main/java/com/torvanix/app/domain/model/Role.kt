package com.torvanix.app.domain.model

/**
 * Roles issued by the backend. Each role maps to exactly one workspace.
 *
 * Keep [rawId] in sync with the backend wire ids; [UNKNOWN] is a safe catch-all so a new backend
 * role never crashes the app.
 */
enum class Role(val rawId: String, val workspace: Workspace) {
    // Platform admin and support staff, both in the Admin workspace.
    PLATFORM_ADMIN("platform_admin", Workspace.ADMIN),
    SUPPORT_ADMIN("support_admin", Workspace.ADMIN),

    // Service Provider — office + field.
    SP_OWNER("sp_owner", Workspace.SP),
    SP_MANAGER("sp_manager", Workspace.SP),
    TECHNICIAN("technician", Workspace.SP),
    INSPECTOR("inspector", Workspace.SP),
    DISPATCHER("dispatcher", Workspace.SP),
    OFFICE_STAFF("office_staff", Workspace.SP),
    ESTIMATOR("estimator", Workspace.SP),
    SUBCONTRACTOR("subcontractor", Workspace.SP),

    // Customer portal.
    BUILDING_OWNER("building_owner", Workspace.CUSTOMER),
    PROPERTY_MANAGER("property_manager", Workspace.CUSTOMER),
    FACILITY_DIRECTOR("facility_director", Workspace.CUSTOMER),
    INSURANCE_AGENT("insurance_agent", Workspace.CUSTOMER),
    REAL_ESTATE_AGENT("real_estate_agent", Workspace.CUSTOMER),
    LENDER("lender", Workspace.CUSTOMER),
    ACCOUNTANT("accountant", Workspace.CUSTOMER),
    NONPROFIT_ADMIN("nonprofit_admin", Workspace.CUSTOMER),
    SCHOOL_ADMIN("school_admin", Workspace.CUSTOMER),
    DONOR("donor", Workspace.CUSTOMER),
    VOLUNTEER("volunteer", Workspace.CUSTOMER),

    // Authority Having Jurisdiction.
    AHJ_INSPECTOR("ahj_inspector", Workspace.AHJ),
    FIRE_CHIEF("fire_chief", Workspace.AHJ),

    // Fallback for roles not yet modeled.
    UNKNOWN("unknown", Workspace.CUSTOMER);

    companion object {
        /** Resolves a backend role id to a [Role], or [UNKNOWN]. */
        fun fromRaw(raw: String?): Role {
            // Null, empty or whitespace-only ids resolve to UNKNOWN before any normalization runs.
            if (raw.isNullOrBlank()) return UNKNOWN
            // Trimming, lowercasing and turning spaces and hyphens into underscores lets "
            // Field-Technician " become "field_technician", which the alias table then maps to
            // "technician".
            val id = raw.trim().lowercase().replace(' ', '_').replace('-', '_')
            // Map alternative spellings onto the canonical role ids:
            val canonical = when (id) {
                "admin", "company_admin", "sp_admin" -> "sp_owner"
                "sp_tech", "field_technician", "tech" -> "technician"
                "sp_office", "office_manager", "company_manager" -> "office_staff"
                "customer", "property_owner", "customer_owner", "owner" -> "building_owner"
                "customer_manager", "facility_manager" -> "property_manager"
                "marshal", "fire_marshal" -> "fire_chief"
                "ahj_admin" -> "fire_chief"
                else -> id
            }
            // Unmatched ids fall to UNKNOWN, and so does the literal id "unknown". Since UNKNOWN
            // sits in the CUSTOMER workspace, an unrecognised role still lands in a workspace.
            return entries.firstOrNull { it.rawId == canonical } ?: UNKNOWN
        }
    }
}
