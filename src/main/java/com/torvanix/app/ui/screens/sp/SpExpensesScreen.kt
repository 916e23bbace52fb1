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
import com.torvanix.app.ui.common.DateUtils
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.ExpenseViewModel

/** sp_expenses: the tenant's expenses and a form to log one, with its receipt photo. */
@Composable
fun ExpensesScreen(nav: NavHostController, vm: ExpenseViewModel = hiltViewModel()) {
    val expenses by vm.expenses.collectAsState()
    val date = remember { mutableStateOf(DateUtils.todayIso()) }
    val category = remember { mutableStateOf("") }
    val amount = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val customer = remember { mutableStateOf("") }
    val jobType = remember { mutableStateOf("") }
    val mileage = remember { mutableStateOf("0") }
    val receipt = remember { mutableStateOf("") }
    SpPage("Expenses") {
        SectionLabel("New expense")
        SpField("Date", date)
        SpField("Category", category)
        SpField("Amount", amount, number = true)
        SpField("Description", description)
        SpField("Customer ID", customer)
        SpField("Job type", jobType)
        SpField("Mileage", mileage, number = true)
        SpField("Receipt photo path", receipt)
        val a = amount.value.toDoubleOrNull()
        val m = mileage.value.toDoubleOrNull()
        Button(
            onClick = {
                vm.log(date.value.trim(), category.value.trim(), a!!, description.orNull(), receipt.orNull(), customer.orNull(), jobType.orNull(), m!!)
                listOf(category, amount, description, customer, jobType, receipt).forEach { it.value = "" }
            },
            enabled = a != null && m != null,
        ) { Text("Log expense") }
        SectionLabel("Expenses (${expenses.size})")
        expenses.forEach { e ->
            SpRow(
                title = "${e.category} · ${money(e.amount)}",
                detail = listOfNotNull(e.date, e.description, e.job_type, e.mileage.takeIf { it > 0 }?.let { "$it mi" })
                    .joinToString(" · "),
                status = e.sync_status,
            )
        }
    }
}
