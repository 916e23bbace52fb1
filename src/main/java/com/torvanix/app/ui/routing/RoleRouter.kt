package com.torvanix.app.ui.routing

import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import com.torvanix.app.domain.model.Workspace

/**
 * Resolves the post-login start destination from the login [Session].
 *
 * Workspace-mapped roles land on that workspace's landing screen. Roles without a dashboard
 * resolve to a role-scoped "not enabled" screen.
 */
object RoleRouter {

    /** Roles whose routes are deferred. */
    val deferredRoles: Set<Role> = setOf(
        Role.DISPATCHER,
        Role.OFFICE_STAFF,
        Role.ESTIMATOR,
        Role.SUBCONTRACTOR,
        Role.SCHOOL_ADMIN,
        Role.FACILITY_DIRECTOR,
        Role.NONPROFIT_ADMIN,
        Role.DONOR,
        Role.VOLUNTEER,
        Role.ACCOUNTANT,
        Role.INSURANCE_AGENT,
    )

    /**
     * Picks the start route for [session]: the role switcher when the session spans several
     * workspaces, otherwise the landing route of its workspace (or of the role's own workspace
     * when the session has none).
     */
    fun resolveStartDestination(session: Session): String {
        // Only the count and membership of these workspaces decide the route; their order is never
        // used.
        val workspaces = session.distinctWorkspaces()

        val destinationWorkspace: Workspace = when {
            // More than one workspace returns here, before any role check.
            workspaces.size > 1 -> return "role_switcher"
            // With no workspace the role's own workspace decides, so every session gets a route.
            workspaces.isEmpty() -> session.role.workspace
            // Exactly one workspace is left here, so at most one check matches and their order
            // does not matter.
            Workspace.SP in workspaces -> Workspace.SP
            Workspace.CUSTOMER in workspaces -> Workspace.CUSTOMER
            Workspace.AHJ in workspaces -> Workspace.AHJ
            else -> Workspace.ADMIN
        }

        // No else branch: a new Workspace value will not compile until it is routed here.
        return when (destinationWorkspace) {
            // Only SP and CUSTOMER look at the role. A TECHNICIAN whose only workspace is CUSTOMER
            // gets "role_not_enabled".
            Workspace.SP -> spDestination(session.role)
            Workspace.CUSTOMER -> customerDestination(session.role)
            Workspace.AHJ -> "ahj_dashboard"
            Workspace.ADMIN -> "admin_dashboard"
        }
    }

    /**
     * Maps a role to its dashboard route in the SP / customer workspace, or to the
     * not-enabled screen when it has none there.
     */
    fun spDestination(role: Role): String = when (role) {
        Role.TECHNICIAN, Role.INSPECTOR -> "sp_dashboard"
        Role.SP_OWNER, Role.SP_MANAGER -> "sp_operations"
        else -> "role_not_enabled"
    }

    /**
     * Roles not listed, including TECHNICIAN, resolve to "role_not_enabled".
     */
    fun customerDestination(role: Role): String = when (role) {
        Role.BUILDING_OWNER,
        Role.PROPERTY_MANAGER,
        Role.REAL_ESTATE_AGENT,
        Role.LENDER,
        Role.INSURANCE_AGENT -> "customer_dashboard"
        else -> "role_not_enabled"
    }
}
