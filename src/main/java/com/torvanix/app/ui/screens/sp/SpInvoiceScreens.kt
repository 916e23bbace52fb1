package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.model.InvoiceLineItemPayload
import com.torvanix.app.disclosure.DisclosureRecord
import com.torvanix.app.disclosure.SecureSurface
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel

/**
 * sp_invoices: the tenant's invoices from the server (fetched each time the screen shows, so a new
 * one is listed on return) and the way to create one; protected as customer invoices.
 */
@Composable
fun SpInvoiceListScreen(nav: NavHostController, vm: SpInvoiceViewModel = hiltViewModel()) {
    val invoices by vm.invoices.collectAsState()
    val error by vm.error.collectAsState()
    LaunchedEffect(Unit) { vm.refresh() }
    SecureSurface(
        screenKind = Destinations.SP_INVOICES, records = invoices.map { DisclosureRecord("customer_invoice", it) },
        viewer = vm.viewer, captureDispatcher = vm.captureEvents,
    ) {
        SpPage("Invoices") {
            Button(onClick = { nav.navigate(Destinations.SP_INVOICE_CREATE) }) { Text("New invoice") }
            error?.let { Text("Couldn't load the invoices: $it", color = MaterialTheme.colorScheme.error) }
            SectionLabel("Invoices (${invoices.size})")
            invoices.forEach { i ->
                SpRow(
                    title = listOfNotNull(i.invoiceNumber ?: "Invoice ${i.id}", i.customerName ?: i.customerId).joinToString(" · "),
                    detail = listOfNotNull(
                        "Total ${money(i.total ?: 0.0)}", i.balanceDue?.let { "Due ${money(it)}" }, i.dueDate?.let { "by $it" },
                    ).joinToString(" · "),
                    status = i.status,
                )
            }
        }
    }
}

/** sp_invoice_create: customer, due date and line items, created on the server; back to the list once it has it. */
@Composable
fun SpInvoiceCreateScreen(nav: NavHostController, vm: SpInvoiceViewModel = hiltViewModel()) {
    val error by vm.error.collectAsState()
    val customer = remember { mutableStateOf("") }
    val dueDate = remember { mutableStateOf("") }
    val lines = remember { mutableStateListOf<InvoiceLineItemPayload>() }
    val description = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    val unitPrice = remember { mutableStateOf("") }
    SecureSurface(
        screenKind = Destinations.SP_INVOICE_CREATE, records = listOf(DisclosureRecord("customer_invoice", lines.toList())),
        viewer = vm.viewer, captureDispatcher = vm.captureEvents,
    ) {
        SpPage("New invoice") {
            SpField("Customer ID", customer)
            SpField("Due date", dueDate)
            SectionLabel("Line items (${lines.size})")
            lines.forEach { l -> Text("${l.description}: ${l.quantity} × ${money(l.unit_price)}") }
            SpField("Description", description)
            SpField("Quantity", quantity, number = true)
            SpField("Unit price", unitPrice, number = true)
            val q = quantity.value.toDoubleOrNull()
            val u = unitPrice.value.toDoubleOrNull()
            OutlinedButton(
                onClick = {
                    lines.add(InvoiceLineItemPayload(description.value.trim(), q!!, u!!))
                    listOf(description, quantity, unitPrice).forEach { it.value = "" }
                },
                enabled = q != null && u != null,
            ) { Text("Add line") }
            error?.let { Text("Couldn't create the invoice: $it", color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { vm.create(customer.orNull(), dueDate.orNull(), lines.toList()) { nav.popBackStack() } },
                enabled = lines.isNotEmpty(),
            ) { Text("Create invoice") }
        }
    }
}
