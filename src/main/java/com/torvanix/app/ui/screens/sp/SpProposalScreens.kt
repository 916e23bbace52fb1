package com.torvanix.app.ui.screens.sp

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.model.ProposalLineItemPayload
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.ProposalViewModel

/** sp_proposals: the tenant's proposals with their lines and totals, each with Send. */
@Composable
fun ProposalListScreen(nav: NavHostController, vm: ProposalViewModel = hiltViewModel()) {
    val proposals by vm.proposals.collectAsState()
    SpPage("Proposals") {
        Button(onClick = { nav.navigate(Destinations.SP_PROPOSAL_CREATE) }) { Text("New proposal") }
        SectionLabel("Proposals (${proposals.size})")
        proposals.forEach { p ->
            key(p.id) {
                val lines by remember(p.id) { vm.observeLines(p.id) }.collectAsState(emptyList())
                SpRow(
                    title = p.title,
                    detail = listOfNotNull(p.customer_id?.let { "Customer $it" }, "Total ${money(p.total_amount)}").joinToString(" · "),
                    status = p.status,
                ) { TextButton(onClick = { vm.send(p) }) { Text("Send") } }
                lines.forEach { l ->
                    Text(listOfNotNull(l.tier, "${l.description}: ${l.quantity} × ${money(l.unit_price)} = ${money(l.total)}").joinToString(" · "))
                }
            }
        }
    }
}

/** sp_proposal_create: title, customer, tiering and line items, saved as a draft. */
@Composable
fun ProposalCreateScreen(nav: NavHostController, vm: ProposalViewModel = hiltViewModel()) {
    val title = remember { mutableStateOf("") }
    val customer = remember { mutableStateOf("") }
    val deficiency = remember { mutableStateOf("") }
    var tiered by remember { mutableStateOf(false) }
    val lines = remember { mutableStateListOf<ProposalLineItemPayload>() }
    val tier = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    val unitPrice = remember { mutableStateOf("") }
    SpPage("New proposal") {
        SpField("Title", title)
        SpField("Customer ID", customer)
        SpField("Deficiency ID", deficiency, number = true)
        Row(Modifier.toggleable(value = tiered, onValueChange = { tiered = it }), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = tiered, onCheckedChange = null)
            Text("Tiered (good / better / best)")
        }
        SectionLabel("Line items (${lines.size})")
        lines.forEach { l ->
            Text(listOfNotNull(l.tier, "${l.description}: ${l.quantity} × ${money(l.unit_price)}").joinToString(" · "))
        }
        if (tiered) SpField("Tier", tier)
        SpField("Description", description)
        SpField("Quantity", quantity, number = true)
        SpField("Unit price", unitPrice, number = true)
        val q = quantity.value.toDoubleOrNull()
        val u = unitPrice.value.toDoubleOrNull()
        OutlinedButton(
            onClick = {
                lines.add(ProposalLineItemPayload(if (tiered) tier.orNull() else null, description.value.trim(), q!!, u!!))
                listOf(tier, description, quantity, unitPrice).forEach { it.value = "" }
            },
            enabled = q != null && u != null,
        ) { Text("Add line") }
        Button(onClick = {
            vm.saveDraft(customer.orNull(), title.value.trim(), lines.toList(), deficiency.value.trim().toIntOrNull(), tiered)
            nav.popBackStack()
        }) { Text("Save draft") }
    }
}
