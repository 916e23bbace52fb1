package com.torvanix.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.torvanix.app.domain.model.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.common.theme.TorvanixTheme
import com.torvanix.app.ui.routing.RoleRouter

/** Bottom bars per workspace; a bar shows while one of its own tabs is on screen. */
private val BARS = listOf(TECH_BAR, OPS_BAR, CUSTOMER_BAR, AHJ_BAR, ADMIN_BAR)

/**
 * The app shell: one NavHost over every screen, started at the route RoleRouter gives the stored
 * session, with the bottom bar of the session's workspace.
 */
@Composable
fun TorvanixApp() {
    TorvanixTheme {
        val nav = rememberNavController()
        val auth: AuthViewModel = hiltViewModel()
        // The signed-in user's landing route; it picks the bottom bar and changes at each sign-in.
        var home by remember { mutableStateOf(auth.state.value.session?.let(RoleRouter::resolveStartDestination)) }
        val start = remember { home ?: D.AUTH_GATE }
        val bar = BARS.firstOrNull { items -> items.any { it.route == home } }.orEmpty()
        val onSignedIn: (Session) -> Unit = { session ->
            val route = RoleRouter.resolveStartDestination(session)
            home = route
            nav.navigate(route) { popUpTo(nav.graph.id) { inclusive = true } }
        }
        // A session the server ends (revoked, or a 401 while syncing) sends the user back to login.
        LaunchedEffect(auth) {
            auth.forcedLogout.collect {
                withContext(Dispatchers.Main) { nav.navigate(D.LOGIN) { popUpTo(nav.graph.id) { inclusive = true } } }
            }
        }
        val current = nav.currentBackStackEntryAsState().value?.destination?.route
        // Landing on another workspace's home (the role switcher does that) switches the bar too.
        LaunchedEffect(current) { if (BARS.any { it.firstOrNull()?.route == current }) home = current }
        Scaffold(
            bottomBar = {
                // The graph exists once NavHost has composed, which is when there is a current route.
                val shown = if (current == null) emptyList() else bar.filter { nav.graph.findNode(it.route) != null }
                if (shown.any { it.route == current }) {
                    NavigationBar {
                        shown.forEach { item ->
                            NavigationBarItem(
                                selected = item.route == current,
                                onClick = { nav.navigateToTab(item.route) },
                                icon = { Icon(item.icon, contentDescription = null) },
                                label = { Text(item.label) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            NavHost(nav, startDestination = start, modifier = Modifier.padding(padding)) {
                authRoutes(nav, onSignedIn)
                techRoutes(nav)
                spRoutes(nav)
                ahjRoutes(nav)
                sharedRoutes(nav)
                portalRoutes(nav)
                glassesRoutes(nav)
            }
        }
    }
}


private fun NavHostController.navigateToTab(route: String) = navigate(route) {
    // The root of the back stack: the start destination, or the landing route that replaced it at sign-in.
    val root = currentBackStack.value.firstOrNull { it.destination !is NavGraph }?.destination?.id
    popUpTo(root ?: graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = true
}




