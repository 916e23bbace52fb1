/*
 * Two shared Compose screens backed by Hilt view models, plus small label helpers. The conflict
 * screen collects stored sync conflicts. Tapping a row stores it in local state, which opens a
 * dialog. The dialog decodes the local and server JSON snapshots, lists the fields whose text
 * differs and passes the chosen outcome to ConflictViewModel.resolve. The settings screen combines
 * the auth session with the device preferences flow, decoding a nested category→channel→Boolean
 * JSON matrix on each recomposition. Every switch reads its value from prefs, so the UI changes
 * only after the view model's update comes back through that flow.
 */
package com.torvanix.app.ui.screens.shared

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvanix.app.data.local.entity.SyncConflictEntity
import com.torvanix.app.domain.model.Role
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.components.EmptyState
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.common.theme.TorvanixGold
import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.viewmodels.shared.ConflictViewModel
import com.torvanix.app.ui.viewmodels.shared.SettingsViewModel

/**
 * Shared screens:
 *   - Sync Conflict Resolution — field-by-field comparison of local and server data
 *   - Settings — profile, role, notification matrix, sync, security, TorvanixCam, about, language
 */

// ─────────────────────────────────────────────────────────────────
// Sync Conflict Resolution (shared)
// ─────────────────────────────────────────────────────────────────

@Composable
fun ConflictResolutionScreen(@Suppress("UNUSED_PARAMETER") nav: NavHostController) {
    val vm: ConflictViewModel = hiltViewModel()
    // collectAsState recomposes the screen each time the view model emits a new conflict list.
    val conflicts by vm.conflicts.collectAsState()
    // Null means no dialog is shown. A plain remember keeps the selection across recompositions
    // but not across a configuration change or process recreation.
    var selected by remember { mutableStateOf<SyncConflictEntity?>(null) }

    Scaffold(
        topBar = { TorvanixTopBar(title = "Sync Conflicts") },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The FAB is declared after this if/else inside the same Box, so it is drawn in both
            // the empty and the list case.
            if (conflicts.isEmpty()) {
                Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    EmptyState("No conflicts",
                        "Everything is in sync. Completed inspections and signatures always keep local — the sync engine resolves those without asking.")
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Keying by id keeps each row's identity when the list changes. LazyColumn
                    // throws if two conflicts share an id.
                    items(conflicts, key = { it.id }) { c ->
                        WorkListRow(
                            title = c.entity_type.replace('_', ' ') + " #${c.entity_id}",
                            subtitle = "Detected ${millisAgo(c.local_updated_at)}",
                            trailing = "TODAYS SYNC",
                            trailingIsTag = true,
                            leadingEmoji = "⚠️",
                            onClick = { selected = c },
                        )
                    }
                }
            }
            // Being the last child of the Box, the FAB is layered above the list.
            MiloFab("shared_conflicts")
        }
    }

    // The dialog sits outside the Scaffold. onClose clears selected, and that alone removes the
    // dialog on the next recomposition.
    selected?.let { c ->
        ConflictDialog(c = c, vm = vm, onClose = { selected = null })
    }
}

@Composable
private fun ConflictDialog(c: SyncConflictEntity, vm: ConflictViewModel, onClose: () -> Unit) {
    // Remembered so one Gson instance is reused instead of being created on every recomposition.
    val gson = remember { Gson() }
    // Both snapshots are parsed again on each recomposition. Malformed JSON is caught by
    // runCatching, and a null result falls back to an empty map, so the dialog still opens with
    // the remaining side's fields. Gson reads untyped JSON numbers as Double, so a stored 3 is
    // shown as 3.0.
    val localMap: Map<String, Any?> = runCatching {
        gson.fromJson<Map<String, Any?>>(c.local_data_json, object : TypeToken<Map<String, Any?>>() {}.type)
    }.getOrNull() ?: emptyMap()
    val serverMap: Map<String, Any?> = runCatching {
        gson.fromJson<Map<String, Any?>>(c.server_data_json, object : TypeToken<Map<String, Any?>>() {}.type)
    }.getOrNull() ?: emptyMap()
    // The union of both key sets, de-duplicated and sorted alphabetically, gives a stable field
    // order whichever side a key came from.
    val allKeys = (localMap.keys + serverMap.keys).distinct().sorted()

    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(c.entity_type.replace('_', ' ') + " #${c.entity_id}") },
        text  = {
            Column(Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("Fields that differ:", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                allKeys.forEach { key ->
                    val l = localMap[key]?.toString() ?: ""
                    val s = serverMap[key]?.toString() ?: ""
                    // Only fields whose string forms differ are drawn. If every field matches, the
                    // dialog shows just the header line.
                    if (l != s) {
                        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp))
                            .background(Color(0xFFFFFBEB)).padding(6.dp)) {
                            Text(humanizeFieldKey(key), fontWeight = FontWeight.SemiBold, fontSize = 11.sp)
                            Text("Yours: $l", fontSize = 11.sp, color = TorvanixGold)
                            Text("Server: $s", fontSize = 11.sp, color = TorvanixPurple)
                        }
                    }
                }
            }
        },
        confirmButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each button passes a fixed status string to resolve and then closes the dialog.
                // The three buttons differ only in that string.
                TextButton(onClick = { vm.resolve(c.id, "resolved_local"); onClose() }) { Text("Use Yours") }
                TextButton(onClick = { vm.resolve(c.id, "resolved_server"); onClose() }) { Text("Use Server") }
                TextButton(onClick = { vm.resolve(c.id, "resolved_merged"); onClose() }) { Text("Merge") }
            }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } }
    )
}

/**
 * Divides elapsed milliseconds by 60000 with integer division, so the value is whole minutes. For
 * example, 90 minutes gives "1h ago" and 3000 minutes gives "2d ago". A timestamp in the future
 * gives a negative value and reads "just now".
 */
private fun millisAgo(ts: Long): String {
    val sec = (System.currentTimeMillis() - ts) / 60000  // mins
    return when {
        sec < 1   -> "just now"
        sec < 60  -> "${sec}m ago"
        sec < 1440 -> "${sec / 60}h ago"
        else -> "${sec / 1440}d ago"
    }
}

// ─────────────────────────────────────────────────────────────────
// Settings (shared)
// ─────────────────────────────────────────────────────────────────

@Composable
fun SettingsScreen(nav: NavHostController) {
    val vm: SettingsViewModel = hiltViewModel()
    val auth: AuthViewModel = hiltViewModel()
    // prefs is nullable. Until it loads, every switch below reads false.
    val prefs by vm.prefs.collectAsState()
    val authState by auth.state.collectAsState()
    val session = authState.session
    val gson = remember { Gson() }
    val ctx = LocalContext.current

    // A null prefs or a null matrix string falls back to "{}", and bad JSON falls back to an empty
    // map. Either way, every category/channel pair then reads as off.
    val matrix: Map<String, Map<String, Boolean>> = runCatching {
        gson.fromJson<Map<String, Map<String, Boolean>>>(prefs?.notification_matrix_json ?: "{}", object : TypeToken<Map<String, Map<String, Boolean>>>() {}.type)
    }.getOrNull() ?: emptyMap()

    Scaffold(
        topBar = { TorvanixTopBar(title = "Settings") },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                   verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionLabel("Profile")
                // The name is the part of the email before '@'. For "a.b@host" that is "a.b". An
                // email without '@' is shown whole.
                StatRow("Name", session?.email?.substringBefore('@') ?: "")
                StatRow("Email", session?.email ?: "")
                StatRow("Company", session?.companyName ?: "Signed-in tenant")
                // The Tenant ID row is only emitted when the session has one.
                session?.tenantId?.let { StatRow("Tenant ID", it.toString()) }

                SectionLabel("Role")
                StatRow("Active role", session?.role?.let { roleLabel(it) } ?: "")
                // Shown only when the session holds more than one role. The current role is saved
                // through setLastRole before the route changes.
                if (session != null && session.roles.size > 1) {
                    OutlinedButton(onClick = { vm.setLastRole(session.role.rawId); nav.navigate("role_switcher") },
                        modifier = Modifier.fillMaxWidth()) { Text("Switch role") }
                }

                SectionLabel("Notification preferences")
                Text(
                    "Notification preference changes are saved on this device. Use the web portal for account-wide delivery settings.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
                // The categories depend on the active role. A null session falls to the else
                // branch and shows only system and messages.
                val cats = notificationCategoriesFor(session?.role)
                val channels = listOf("push", "email", "sms", "in_app")
                cats.forEach { cat ->
                    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFF3F4F6)).padding(10.dp)) {
                        Text(categoryLabel(cat), fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            channels.forEach { ch ->
                                val enabled = matrix[cat]?.get(ch) == true
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(channelLabel(ch), fontSize = 10.sp)
                                    // The switch keeps no state of its own. onCheckedChange
                                    // ignores the new value and asks the view model to toggle, so
                                    // the visual state flips only when prefs emits an updated
                                    // matrix.
                                    Switch(checked = enabled,
                                        onCheckedChange = { vm.toggleNotificationChannel(cat, ch) })
                                }
                            }
                        }
                    }
                }

                SectionLabel("Sync")
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Text("Wi-Fi only sync", modifier = Modifier.weight(1f))
                    // Unlike the notification switches, this one forwards the requested value
                    // directly to the view model.
                    Switch(checked = prefs?.wifi_only_sync == true, onCheckedChange = { vm.setWifiOnly(it) })
                }
                OutlinedButton(onClick = { nav.navigate("shared_conflicts") }, modifier = Modifier.fillMaxWidth()) {
                    Text("View sync conflicts →")
                }

                SectionLabel("Security")
                Row(verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    Text("Biometric login", modifier = Modifier.weight(1f))
                    Switch(checked = prefs?.biometric_enabled == true, onCheckedChange = { vm.setBiometric(it) })
                }
                OutlinedButton(onClick = {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example/account/password")))
                }, modifier = Modifier.fillMaxWidth()) { Text("Change password (in browser)") }
                // Logout runs first. popUpTo the graph id with inclusive removes the whole back
                // stack, so Back from login cannot return to Settings.
                Button(onClick = { auth.logout(); nav.navigate("login") { popUpTo(nav.graph.id) { inclusive = true } } },
                    modifier = Modifier.fillMaxWidth()) { Text("Sign out") }

                SectionLabel("TorvanixCam")
                OutlinedButton(
                    onClick = { nav.navigate("shared_gusporacam") },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("Open TorvanixCam") }
                Text(
                    "Pairing is optional. Phone capture remains available when glasses are not enabled.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )

                SectionLabel("About")
                StatRow("App version", "v4.4.1-internal (code 40)")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example/legal/terms"))) },
                        modifier = Modifier.weight(1f)) { Text("Terms") }
                    OutlinedButton(onClick = { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-portal.example/legal/privacy"))) },
                        modifier = Modifier.weight(1f)) { Text("Privacy") }
                }

                SectionLabel("Language")
                Row(modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // English is the only language option rendered.
                    OutlinedButton(
                        onClick = { vm.setLanguage("en") },
                        modifier = Modifier.fillMaxWidth(),
                    ) { Text("English") }
                }

                Spacer(Modifier.height(40.dp))
            }
            MiloFab("shared_settings")
        }
    }
}

/**
 * Maps a role to its notification categories. The list order is the display order of the category
 * cards. Roles not listed, and null, get only system and messages.
 */
private fun notificationCategoriesFor(role: Role?): List<String> = when (role) {
    Role.TECHNICIAN, Role.INSPECTOR ->
        listOf("inspections", "deficiencies", "schedule", "system", "messages")
    Role.SP_OWNER, Role.SP_MANAGER ->
        listOf("inspections", "deficiencies", "schedule", "approvals", "system", "messages")
    Role.AHJ_INSPECTOR, Role.FIRE_CHIEF ->
        listOf("submissions", "enforcement", "inspections", "system", "messages")
    Role.BUILDING_OWNER, Role.PROPERTY_MANAGER, Role.REAL_ESTATE_AGENT, Role.LENDER, Role.INSURANCE_AGENT ->
        listOf("reports", "deficiencies", "schedule", "documents", "system", "messages")
    else -> listOf("system", "messages")
}

/**
 * Splits rawId on underscores and capitalises the first letter of each word, so an id such as
 * "a_b" becomes "A B".
 */
private fun roleLabel(role: Role): String = role.rawId.split('_').joinToString(" ") { w ->
    w.replaceFirstChar { it.uppercaseChar() }
}

/**
 * Only the first character is capitalised, so "due_soon" becomes "Due soon". humanizeFieldKey, by
 * contrast, capitalises every word.
 */
private fun categoryLabel(category: String): String =
    category.replace('_', ' ').replaceFirstChar { it.uppercase() }

/**
 * The four channels used by the settings screen get fixed labels. Any other key falls back to the
 * same underscore-to-space formatting as categoryLabel.
 */
private fun channelLabel(channel: String): String = when (channel) {
    "in_app" -> "In-App"
    "sms"    -> "SMS"
    "push"   -> "Push"
    "email"  -> "Email"
    else     -> channel.replace('_', ' ').replaceFirstChar { it.uppercase() }
}

/**
 * Capitalises every underscore-separated word, so "last_updated_at" becomes "Last Updated At".
 */
private fun humanizeFieldKey(key: String): String = key
    .split('_')
    .joinToString(" ") { it.replaceFirstChar { ch -> ch.uppercase() } }
