package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.viewmodels.portal.SpInvoiceViewModel

/**
 * sp_invoices. SpInvoiceViewModel holds only the signed-in tenant (no invoice list or action), so
 * this shows that scope and leads to invoice creation.
 */
@Composable
fun SpInvoiceListScreen(nav: NavHostController, vm: SpInvoiceViewModel = hiltViewModel()) {
    SpPage("Invoices") {
        Text("Invoices of tenant ${vm.tenantId}")
        Button(onClick = { nav.navigate(Destinations.SP_INVOICE_CREATE) }) { Text("New invoice") }
    }
}

/** sp_invoice_create, over the same ViewModel: it shows the tenant the invoice would belong to. */
@Composable
fun SpInvoiceCreateScreen(nav: NavHostController, vm: SpInvoiceViewModel = hiltViewModel()) {
    SpPage("New invoice") {
        Text("New invoice for tenant ${vm.tenantId}")
    }
}
