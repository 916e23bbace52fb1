package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.disclosure.DisclosureRecord
import com.torvanix.app.disclosure.SecureSurface
import com.torvanix.app.ui.common.DateUtils
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.PaymentViewModel

/** sp_payments: the tenant's recorded payments and a form to record one against an invoice; protected as customer payments. */
@Composable
fun PaymentsScreen(nav: NavHostController, vm: PaymentViewModel = hiltViewModel()) {
    val payments by vm.payments.collectAsState()
    val invoice = remember { mutableStateOf("") }
    val invoiceServerId = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val method = remember { mutableStateOf("") }
    val checkNumber = remember { mutableStateOf("") }
    val date = remember { mutableStateOf(DateUtils.todayIso()) }
    val notes = remember { mutableStateOf("") }
    SecureSurface(
        screenKind = Destinations.SP_PAYMENTS, records = payments.map { DisclosureRecord("customer_payment", it) },
        viewer = vm.viewer, captureDispatcher = vm.captureEvents,
    ) {
        SpPage("Payments") {
            SectionLabel("New payment")
            SpField("Invoice", invoice)
            SpField("Invoice server ID", invoiceServerId, number = true)
            SpField("Amount", amount, number = true)
            SpField("Method", method)
            SpField("Check number", checkNumber)
            SpField("Payment date", date)
            SpField("Notes", notes)
            val a = amount.value.toDoubleOrNull()
            Button(
                onClick = {
                    vm.record(
                        invoice.value.trim(), invoiceServerId.value.trim().toIntOrNull(), a!!, method.value.trim(),
                        checkNumber.orNull(), date.value.trim(), notes.orNull(),
                    )
                    listOf(invoice, invoiceServerId, amount, method, checkNumber, notes).forEach { it.value = "" }
                },
                enabled = a != null,
            ) { Text("Record payment") }
            SectionLabel("Payments (${payments.size})")
            payments.forEach { p ->
                SpRow(
                    title = "${money(p.amount)} · ${p.payment_method}",
                    detail = listOfNotNull("Invoice ${p.invoice_local_id}", p.payment_date, p.check_number?.let { "Check $it" }, p.notes)
                        .joinToString(" · "),
                    status = p.sync_status,
                )
            }
        }
    }
}
