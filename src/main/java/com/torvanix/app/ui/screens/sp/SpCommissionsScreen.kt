package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.components.StatRow
import com.torvanix.app.ui.viewmodels.portal.CommissionViewModel

/** sp_commissions: the commission summary when the server gives one, and the tenant's rules. */
@Composable
fun CommissionsScreen(nav: NavHostController, vm: CommissionViewModel = hiltViewModel()) {
    val summary by vm.summary.collectAsState()
    val rules by vm.rules.collectAsState()
    SpPage("Commissions") {
        SectionLabel("Summary")
        val s = summary
        if (s == null) {
            Text("No commission summary is available.")
        } else {
            StatRow("Period", listOfNotNull(s.periodStart, s.periodEnd).joinToString(" – "))
            StatRow("Earned", money(s.totalEarned))
            StatRow("Pending", money(s.totalPending))
        }
        SectionLabel("Rules (${rules.size})")
        rules.forEach { r ->
            SpRow(
                title = "${r.rule_type} · ${r.rate}",
                detail = listOfNotNull(r.employee_id?.let { "Employee $it" } ?: "All employees", "Override".takeIf { r.is_override })
                    .joinToString(" · "),
            )
        }
    }
}
