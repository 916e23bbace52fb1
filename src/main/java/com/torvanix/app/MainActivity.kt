/*
 * Installs the splash screen, then starts the Compose UI. In debug builds it may first store a
 * local session for a role named by the "proof_role" intent extra. The session goes through the
 * injected TokenStore before setContent runs. Its permission list is picked by role from fixed
 * string lists.
 */
package com.torvanix.app

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.torvanix.app.data.local.TokenStore
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.TorvanixApp

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var tokenStore: TokenStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must come before super.onCreate, as the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // This must run after super.onCreate, because Hilt injects tokenStore there. Calling it
        // earlier would read an uninitialized lateinit property.
        seedInternalProofSession()
        setContent {
            TorvanixApp()
        }
    }

    private fun seedInternalProofSession() {
        // Release builds return here, so the extra is ignored and the stored session is left as it
        // was.
        if (!BuildConfig.DEBUG) return
        val role = Role.fromRaw(intent?.getStringExtra("proof_role"))
        // Any extra that Role.fromRaw resolves to UNKNOWN, including an absent one, writes
        // nothing.
        if (role == Role.UNKNOWN) return

        // Replaces any stored session with a fixed tenant 11, user 11 and no refresh token.
        // isCompanyAdmin is true only for SP_OWNER and PLATFORM_ADMIN.
        tokenStore.writeSession(
            Session(
                token = "local-proof-session",
                refreshToken = null,
                tenantId = 11,
                userId = "11",
                email = "mobile-proof+${role.rawId}@proof.example",
                role = role,
                roles = listOf(role),
                permissions = proofPermissions(role),
                companyName = "Tenant 11 Demo",
                isCompanyAdmin = role == Role.SP_OWNER || role == Role.PLATFORM_ADMIN
            )
        )
    }

    /**
     * Roles are grouped into fixed permission lists. For example, TECHNICIAN gets four entries
     * including "inspections.edit", while SP_OWNER gets four view-only entries. Any role not named
     * in a branch gets an empty list.
     */
    private fun proofPermissions(role: Role): List<String> {
        return when (role) {
            Role.TECHNICIAN, Role.INSPECTOR -> listOf(
                "inspections.view",
                "inspections.edit",
                "customers.view",
                "work_orders.view"
            )
            Role.SP_OWNER, Role.SP_MANAGER -> listOf(
                "inspections.view",
                "work_orders.view",
                "customers.view",
                "reports.view"
            )
            Role.AHJ_INSPECTOR, Role.FIRE_CHIEF -> listOf(
                "ahj.submissions.view",
                "ahj.premises.view",
                "ahj.enforcement.view"
            )
            Role.BUILDING_OWNER, Role.PROPERTY_MANAGER, Role.REAL_ESTATE_AGENT,
            Role.LENDER, Role.INSURANCE_AGENT -> listOf(
                "portal.properties.view",
                "portal.reports.view",
                "portal.deficiencies.view"
            )
            // These two roles share one permission, but isCompanyAdmin above is true only for
            // PLATFORM_ADMIN.
            Role.PLATFORM_ADMIN, Role.SUPPORT_ADMIN -> listOf("admin.support.view")
            else -> emptyList()
        }
    }
}
