/*
 * Builds the technician's "More" tab as a scrolling list of rows, where each row sends a fixed
 * route string to the navigation controller. The screen reads the signed-in role from the auth
 * view model and groups the rows under text section headers. It also places a floating button in
 * the same Box as the list. All rows are drawn by MoreRow. CompanyRow picks between MoreRow and
 * the dimmed MoreRowLocked based on a manager-access flag, and answers taps on the locked version
 * with a snackbar launched in a coroutine scope the caller supplies.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.torvanix.app.domain.model.Role
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.components.MiloFab

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The role in the current session is checked against this set to compute isMgmt; lookup is by set
 * membership, so the order listed here does not matter.
 */
private val MANAGEMENT_ROLES = setOf(
    Role.SP_OWNER, Role.SP_MANAGER, Role.DISPATCHER, Role.OFFICE_STAFF, Role.ESTIMATOR,
    Role.PLATFORM_ADMIN, Role.SUPPORT_ADMIN
)

/**
 * "More" tab for the technician: a list of shortcuts to field work, sync,
 * notifications, settings and help, plus the Milo assistant button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TechMoreScreen(nav: NavHostController) {
    val auth: AuthViewModel = hiltViewModel()
    // collectAsState subscribes to the auth state flow, so each new state recomposes the screen
    // and recomputes role below.
    val authState by auth.state.collectAsState()
    // With no session the role falls back to Role.UNKNOWN, which is not in MANAGEMENT_ROLES, so
    // isMgmt comes out false.
    val role = authState.session?.role ?: Role.UNKNOWN

    val isMgmt = role in MANAGEMENT_ROLES

    // remember keeps one SnackbarHostState across recompositions; a fresh instance on each pass
    // would drop a snackbar that is currently showing.
    val snackbar = remember { SnackbarHostState() }
    // The scope is bound to this composition, so coroutines launched on it are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = { TopAppBar(title = { Text("More") }) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // The list fills the Box, which already carries the Scaffold padding, so the first row
        // starts below the top bar. MiloFab is a later child of the same Box, so it is drawn on
        // top of the list.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Headers and rows are separate items, so spacedBy puts 6dp between every pair,
            // including between a header and its first row.
            item { SectionHeader("SPORA ON BOARD") }

            // ── Field work ──────────────────────────────────────────────────
            item {
                // Each route is a plain string passed to navigate; it must match a destination
                // registered in the navigation graph, or navigate throws IllegalArgumentException
                // when tapped.
                MoreRow(
                    icon = Icons.Filled.Assignment,
                    label = "Work orders",
                    enabled = true,
                    onClick = { nav.navigate("work_order_list") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.DirectionsCar,
                    label = "DVIR (pre-trip / post-trip)",
                    enabled = true,
                    onClick = { nav.navigate("tech_dvir") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.Schedule,
                    label = "Timesheet",
                    enabled = true,
                    onClick = { nav.navigate("timesheet") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.QrCodeScanner,
                    label = "Scan barcode",
                    enabled = true,
                    onClick = { nav.navigate("barcode_scanner") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.Schedule,
                    label = "Clock in / out",
                    enabled = true,
                    onClick = { nav.navigate("gps_check_in") },
                )
            }

            item { SectionHeader("SPORA") }
            item {
                MoreRow(
                    icon = Icons.Filled.CloudUpload,
                    label = "Sync queue",
                    enabled = true,
                    onClick = { nav.navigate("shared_sync_queue") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.Notifications,
                    label = "Notifications",
                    enabled = true,
                    onClick = { nav.navigate("shared_notifications") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.Settings,
                    label = "Settings",
                    enabled = true,
                    onClick = { nav.navigate("shared_settings") },
                )
            }
            item {
                MoreRow(
                    icon = Icons.Filled.HelpOutline,
                    label = "Help & support",
                    enabled = true,
                    onClick = { nav.navigate("shared_help") },
                )
            }
            item { SectionHeader("TORVANIX") }
        }
            MiloFab(screen = "tech_more")
        }
    }
}

// ── Shared composables ─────────────────────────────────────────────────────────

@Composable
internal fun SectionHeader(text: String) {
    // The top padding of 16dp against a bottom padding of 4dp sets each header visually closer to
    // the rows it introduces than to the group above.
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Row for a company-mode function: opens normally with manager access,
 * otherwise it is shown locked and tapping it shows a snackbar.
 */
@Composable
private fun CompanyRow(
    icon: ImageVector,
    label: String,
    hasManagerAccess: Boolean,
    snackbar: SnackbarHostState,
    scope: CoroutineScope,
    onAuthorized: () -> Unit,
) {
    // This branch is re-evaluated on every recomposition, so a change in hasManagerAccess swaps
    // the row between the unlocked and locked versions.
    if (hasManagerAccess) {
        MoreRow(icon = icon, label = label, enabled = true, onClick = onAuthorized)
    } else {
        MoreRowLocked(
            icon = icon,
            label = label,
            onClick = {
                scope.launch {
                    // showSnackbar is a suspend function that waits until the snackbar is
                    // dismissed, so it must run in a launched coroutine and cannot be called
                    // directly from the click lambda.
                    snackbar.showSnackbar("This feature requires manager access.")
                }
            },
        )
    }
}

/**
 * Shared layout for unlocked rows; enabled only controls whether taps are accepted, and the row
 * looks the same either way.
 */
@Composable
private fun MoreRow(
    icon: ImageVector,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before background so the fill gets rounded corners,
    // and before clickable so the ripple stays inside them. padding comes last, so the 14dp margin
    // is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable(enabled = enabled) { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons have a null description because the label text already carries the meaning
        // for screen readers.
        Icon(icon, contentDescription = null)
        Spacer(Modifier.size(12.dp))
        // weight(1f) gives the label all the width left after the icons and spacer, which pins the
        // chevron to the right edge.
        Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.Medium)
        Icon(Icons.Filled.ChevronRight, contentDescription = null)
    }
}

/** Dimmed row with a lock icon; still clickable so the tap can be answered. */
@Composable
private fun MoreRowLocked(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
) {
    // alpha is applied before background and content, so the whole row, fill included, is drawn at
    // 60% opacity. clickable has no enabled flag here, so taps always reach onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(0.6f)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onClick() }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.size(12.dp))
        Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.Medium)
        // Unlike the other icons, the lock has a description, so screen readers announce the
        // locked state. It is sized to 16dp rather than Material's default 24dp icon size.
        Icon(
            Icons.Filled.Lock,
            contentDescription = "Manager access required",
            modifier = Modifier.size(16.dp),
        )
    }
}
