/*
 * Shows the customer portal's extra destinations as a tappable menu. A fixed table of label, icon
 * and route is laid out as one row per entry in a lazy column under a "More" top bar. Tapping a
 * row pushes that entry's route onto the passed nav controller with no back-stack options, so Back
 * returns to this menu.
 */
package com.torvanix.app.ui.screens.portal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.Destinations as D
import com.torvanix.app.ui.screens.shared.TorvanixTopBar

/**
 * Each entry is (label, icon, route), and the rows are destructured in that order at the items
 * call. Rows appear in list order, so reordering this list reorders the menu. The first three
 * routes are customer screens; the other four are shared screens.
 */
private val CUSTOMER_MORE = listOf(
    Triple("Reports", Icons.Filled.Assessment, D.CUST_REPORTS),
    Triple("Deficiencies", Icons.Filled.ReportProblem, D.CUST_DEFICIENCIES),
    Triple("Contractors", Icons.Filled.Engineering, D.CUST_CONTRACTORS),
    Triple("Notifications", Icons.Filled.Notifications, D.SHARED_NOTIFICATIONS),
    Triple("Sync conflicts", Icons.Filled.SyncProblem, D.SHARED_CONFLICTS),
    Triple("Settings", Icons.Filled.Settings, D.SHARED_SETTINGS),
    Triple("Help & support", Icons.Filled.HelpOutline, D.SHARED_HELP),
)

/** cust_more: the portal's other screens. */
@Composable
fun CustomerMoreScreen(nav: NavHostController) {
    // The scaffold's content padding goes onto the column so the first row is not drawn under the
    // top bar.
    Scaffold(topBar = { TorvanixTopBar("More") }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The lambda destructures each Triple positionally, so the Triple's element order has
            // to stay label, icon, route.
            items(CUSTOMER_MORE) { (label, icon, route) ->
                Row(
                    Modifier.fillMaxWidth().clickable { nav.navigate(route) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon gets no content description because the label text beside it
                    // already names the row for accessibility services.
                    Icon(icon, contentDescription = null)
                    Spacer(Modifier.size(12.dp))
                    Text(label)
                }
            }
        }
    }
}
