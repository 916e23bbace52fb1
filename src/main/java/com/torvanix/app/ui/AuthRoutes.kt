/*
 * Registers the four sign-in routes and wires their callbacks. Every screen gets the same
 * onSignedIn callback. The gate swaps itself for login when signed out, login pushes the MFA or
 * magic-link step, and the MFA step reuses the login entry's ViewModel.
 */
package com.torvanix.app.ui

import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torvanix.app.domain.model.Session
import com.torvanix.app.ui.auth.AuthGateScreen
import com.torvanix.app.ui.auth.LoginScreen
import com.torvanix.app.ui.auth.MagicLinkScreen
import com.torvanix.app.ui.auth.MfaScreen
import com.torvanix.app.ui.common.navigation.Destinations as D

internal fun NavGraphBuilder.authRoutes(nav: NavHostController, onSignedIn: (Session) -> Unit) {
    composable(D.AUTH_GATE) {
        // Popping up to the gate inclusively removes it, so Back from login leaves the app instead
        // of returning to the gate.
        AuthGateScreen(hiltViewModel(), onSignedIn, onSignedOut = {
            nav.navigate(D.LOGIN) { popUpTo(D.AUTH_GATE) { inclusive = true } }
        })
    }
    composable(D.LOGIN) {
        LoginScreen(
            hiltViewModel(), onSignedIn,
            onMfaRequired = { nav.navigate(D.MFA) },
            onMagicLink = { nav.navigate(D.MAGIC_LINK) },
        )
    }
    // The MFA step continues the login screen's sign-in, so it shares that screen's ViewModel.
    composable(D.MFA) { entry ->
        val login = remember(entry) { nav.getBackStackEntry(D.LOGIN) }
        // getBackStackEntry throws when LOGIN is not on the back stack, so MFA must only be opened
        // from the login route.
        MfaScreen(hiltViewModel(login), onSignedIn)
    }
    composable(D.MAGIC_LINK) { MagicLinkScreen(hiltViewModel(), onSignedIn, onBack = { nav.popBackStack() }) }
}
