/*
 * Shows a fixed, ordered list of label and route pairs as a scrolling column of tappable rows. A
 * tap calls navigate with the row's route on the shared controller, which pushes the target on top
 * of this tab so Back returns here. The screen keeps no state of its own, and the list is rebuilt
 * on each composition.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torvanix.app.ui.AHJ_INSPECTION_CAPTURE
import com.torvanix.app.ui.common.navigation.Destinations as D

/** The AHJ "More" tab: one row per AHJ screen that is not a tab of its own. */
@Composable
fun AhjMoreScreen(nav: NavHostController) {
    // The list order is the on-screen order. One row takes its route from a constant in the ui
    // package rather than from Destinations. Each route must exist in the NavHost graph, or
    // navigate throws when the row is tapped.
    val entries = listOf(
        "Submissions" to D.AHJ_SUBMISSIONS,
        "Inspection capture" to AHJ_INSPECTION_CAPTURE,
        "Incidents" to D.AHJ_INCIDENTS,
        "Emergency response" to D.AHJ_EMERGENCY_RESPONSE,
        "Hydrants" to D.AHJ_HYDRANTS,
        "NFIRS reports" to D.AHJ_NFIRS,
        "Enforcement" to D.AHJ_ENFORCEMENT,
        "Activity log" to D.AHJ_ACTIVITY_LOG,
        "Training" to D.AHJ_TRAINING,
        "Assets" to D.AHJ_ASSETS,
        "Community connect" to D.AHJ_COMMUNITY,
        "Investigations" to D.AHJ_INVESTIGATIONS,
        "Health & wellness" to D.AHJ_HEALTH,
        "Analytics" to D.AHJ_ANALYTICS,
    )
    Scaffold(topBar = { GbTopAppBar("More") }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // verticalScroll lets the fourteen rows scroll when they do not fit the screen height.
            Column(
                Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Modifier order matters here. clip before background rounds the fill, and
                // clickable before padding makes the whole rounded area tappable while the padding
                // only insets the text.
                entries.forEach { (label, route) ->
                    Text(
                        label,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .clickable { nav.navigate(route) }
                            .padding(14.dp),
                    )
                }
            }
        }
    }
}
