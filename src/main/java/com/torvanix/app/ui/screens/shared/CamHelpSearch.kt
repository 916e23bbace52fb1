/*
 * Shows a help screen whose FAQ content depends on the signed-in user's role, and lets the user
 * search that FAQ, open support or bug-report emails, or open the documentation page. The role
 * comes from the auth view model's session state, and faqsForRole turns it into a fixed list of
 * question and answer pairs. The search text filters that list on every recomposition, and a
 * single question string records which entry is open. Both email buttons build a mailto URI with
 * percent-encoded subject and body and hand it to whatever app handles ACTION_VIEW. The
 * documentation button does the same with a web URI.
 */
package com.torvanix.app.ui.screens.shared

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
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
import com.torvanix.app.domain.model.Role
import com.torvanix.app.domain.model.Workspace
import com.torvanix.app.ui.auth.AuthViewModel
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.MiloFab

// Help / support screen with a role-specific FAQ search

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("unused")
fun HelpSupportScreen(nav: NavHostController) {
    val authVm: AuthViewModel = hiltViewModel()
    val authState by authVm.state.collectAsState()
    // With no session, the role falls back to Role.UNKNOWN, so the screen still renders and picks
    // its FAQ set by that role's workspace.
    val role = authState.session?.role ?: Role.UNKNOWN
    val ctx = LocalContext.current

    // This is recomputed on every recomposition, so the list follows any change to the session
    // role without extra state.
    val faqs = faqsForRole(role)
    // Holds the question of the single open entry, so it stays tied to that entry as the
    // filtered list changes; null means every entry is collapsed.
    var expanded by remember { mutableStateOf<String?>(null) }
    // The bug text survives recomposition through remember, but it is not cleared after the report
    // intent is launched.
    var bugDescription by remember { mutableStateOf("") }
    var query by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Help & Support", fontWeight = FontWeight.SemiBold) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Search FAQ") },
                    singleLine = true,
                )

                // A blank query (empty or only spaces) shows the full list. Otherwise an entry
                // stays only if its question or answer contains the query, ignoring case. For an
                // SP role other than technician or inspector, "invoice" keeps two entries: the
                // create-an-invoice question and the price-book answer that mentions invoices.
                val filtered = if (query.isBlank()) faqs else faqs.filter {
                    it.question.contains(query, ignoreCase = true) || it.answer.contains(query, ignoreCase = true)
                }

                // The count reflects the filtered list, so the invoice search above labels the
                // section "FAQ (2)", and a query with no match shows "FAQ (0)" with no entries
                // under it.
                SectionLabel("FAQ (${filtered.size})")
                filtered.forEach { faq ->
                    val isOpen = expanded == faq.question
                    // Tapping an open entry collapses it. Tapping a closed one opens it and
                    // implicitly closes whichever entry was open before, because only one question
                    // string is stored.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color(0xFFF3F4F6))
                            .clickable { expanded = if (isOpen) null else faq.question }
                            .padding(12.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The weight lets the question text take all width left after the
                            // icon, so long questions wrap instead of pushing the icon off the
                            // row.
                            Text(faq.question, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                            Icon(if (isOpen) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, null)
                        }
                        // The answer is composed only while the entry is open, so closed entries
                        // take up just the question row.
                        if (isOpen) {
                            Spacer(Modifier.height(6.dp))
                            Text(faq.answer, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                        }
                    }
                }

                SectionLabel("Contact support")
                // The support mail has the same header lines as the bug report but no description.
                // Its body ends after the blank separator line. With no session, the subject's
                // email segment is empty and the User line shows "?".
                OutlinedButton(
                    onClick = {
                        val session = authState.session
                        val email = session?.email.orEmpty()
                        val subject = "Support Request — $email — v4.4.1-internal"
                        val full = buildString {
                            // Device model and OS release are read from Build at the moment of the
                            // tap, not when the screen is composed.
                            append("Device: ${Build.MODEL}\n")
                            append("Android: ${Build.VERSION.RELEASE}\n")
                            append("App: v4.4.1-internal (40)\n")
                            append("User: ${authState.session?.userId ?: "?"}\n")
                            append("Role: ${role.rawId}\n")
                            append("\n")
                        }
                        val uri = Uri.parse("mailto:support@helpdesk.example?subject=${Uri.encode(subject)}&body=${Uri.encode(full)}")
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Filled.Email, null)
                    Spacer(Modifier.width(6.dp))
                    Text("Email support@helpdesk.example")
                }

                // The check uses the raw length, spaces included, so it needs at least 11
                // characters. "it crashed" (10 characters) keeps the button disabled, while "app
                // crashed" (11) enables it.
                val canSend = bugDescription.length > 10
                OutlinedTextField(
                    value = bugDescription,
                    onValueChange = { bugDescription = it },
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = { Text("Report a bug (describe what happened)") },
                    singleLine = false,
                    minLines = 3,
                )
                // The subject, header lines and mailto target match the support button. Both the
                // subject and the body are passed through Uri.encode so that spaces, newlines, the
                // dash and any & in the user's text cannot break the mailto query.
                Button(
                    onClick = {
                        val session = authState.session
                        val email = session?.email.orEmpty()
                        val subject = "Bug Report — $email — v4.4.1-internal"
                        val full = buildString {
                            append("Device: ${Build.MODEL}\n")
                            append("Android: ${Build.VERSION.RELEASE}\n")
                            append("App: v4.4.1-internal (40)\n")
                            append("User: ${authState.session?.userId ?: "?"}\n")
                            append("Role: ${role.rawId}\n")
                            append("\n")
                            // The user's description goes last, after the blank line, so the fixed
                            // header lines always come first in the body.
                            append(bugDescription)
                        }
                        val uri = Uri.parse("mailto:support@helpdesk.example?subject=${Uri.encode(subject)}&body=${Uri.encode(full)}")
                        ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canSend,
                ) {
                    Icon(Icons.Filled.BugReport, null)
                    Spacer(Modifier.width(6.dp))
                    Text("Submit bug report")
                }

                SectionLabel("Documentation")
                // This opens the documentation URI with ACTION_VIEW, leaving the choice of app to
                // the system, just like the two mail buttons.
                OutlinedButton(
                    onClick = { ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://helpdesk.example/docs"))) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Icon(Icons.Filled.MenuBook, null)
                    Spacer(Modifier.width(6.dp))
                    Text("View documentation")
                }

                Spacer(Modifier.height(40.dp))
            }

            // This comes after the Column inside the Box, so it is drawn over the scrolling
            // content rather than scrolling with it.
            MiloFab("shared_help")
        }
    }
}

/**
 * The function maps a role to a fixed FAQ list built fresh on each call, and the screen relies on
 * it to set both the search scope and the count shown.
 */
@Suppress("unused")
private fun faqsForRole(role: Role): List<Faq> {
    // The SP lists feed two outcomes: field roles get this list alone, and other SP roles get it
    // after the office list.
    val techFaqs = listOf(
        Faq("How do I start an inspection?", "Tap Inspect in the bottom nav or open an assigned job from the dashboard and pick Freeform, Guided Checklist, or AI Co-Inspector."),
        Faq("How do I work offline?", "Everything you do is written to the device first and syncs when you reconnect. The top bar shows pending sync counts."),
        Faq("How do I scan a barcode?", "More → Scan barcode. Match against customer equipment or add new equipment if the serial isn't found."),
        Faq("How do I submit my timesheet?", "More → Timesheet → Weekly tab → Submit week."),
        Faq("What are the three inspection modes?", "Freeform (notes + photos, AI writes the report), Guided Checklist (6-step NFPA workflow), and AI Co-Inspector (pairs with TorvanixCam glasses)."),
    )
    val ownerFaqs = listOf(
        Faq("How do I create an invoice?", "More → Invoices → New invoice. You can pre-fill from a completed inspection or an accepted proposal."),
        Faq("How do I track commissions?", "More → Commissions. Pro tier and above; the sold-work pipeline follows a deficiency through to paid."),
        Faq("How do I dispatch a technician?", "More → Dispatch. Drag jobs through Incoming → Assigned → En Route → On Site → Complete."),
        Faq("How do I set up my price book?", "Manage parts in More → Inventory. Pricing feeds proposals and invoices."),
        Faq("How do I manage truck stock?", "More → Inventory → Truck stock tab. Per-vehicle quantities with par levels."),
    )
    val ahjFaqs = listOf(
        Faq("How do I review a submission?", "Submissions tab → tap a submission → Approve / Revise / Reject / Flag."),
        Faq("How do I create an enforcement case?", "More → Enforcement → Open enforcement case. The pipeline walks Warning → NOV → Correction Order → Occupancy Hold."),
        Faq("How do I file an NFIRS report?", "Incidents → NFIRS reports → Basic module + any applicable module. Validate before you submit."),
        Faq("How do I manage hydrants?", "More → Hydrants. Tap any hydrant to record a flow test."),
        Faq("How do I schedule shifts?", "More → Schedule. Supports 24/48, Kelly cycle, and custom patterns."),
    )
    // This customer list has four entries, while each of the other three lists has five.
    val custFaqs = listOf(
        Faq("How do I view my inspection reports?", "Reports tab. Tap any report to see checklist results, deficiencies, and photos."),
        Faq("How do I accept a proposal?", "More → Deficiencies → tap the deficiency and pick Accept. Tier selection appears if the proposal is tiered."),
        Faq("How do I upload a document?", "More → Documents → fill in name / type / sharing and tap Upload. File uploads to S3 in the background."),
        Faq("How do I request service?", "Dashboard → Request Service, or tap a contractor in More → Contractors and use the Request Service button."),
    )

    // The when has no else branch on the workspace, so every Workspace value must map to a list
    // here. A new workspace value has to be handled before this compiles.
    return when (role.workspace) {
        // Field roles only see field FAQs; other SP roles get the office ones first
        Workspace.SP -> when (role) {
            // Only these two roles get the short field list, so any other SP role, including one
            // added later, falls through to the combined office and field list.
            Role.TECHNICIAN, Role.INSPECTOR -> techFaqs
            else -> ownerFaqs + techFaqs
        }
        Workspace.AHJ -> ahjFaqs
        Workspace.CUSTOMER -> custFaqs
        // An admin sees all three non-field lists in order (office, then AHJ, then customer), 15
        // entries in total, but not the technician list.
        Workspace.ADMIN -> ownerFaqs + ahjFaqs + custFaqs
    }
}
