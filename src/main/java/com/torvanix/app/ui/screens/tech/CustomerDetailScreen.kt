/*
 * Shows one customer's details for a technician: business name, address, phone, a quick-start
 * inspection button, the cached equipment list and a fixed note about deficiencies. On entry it
 * asks the Hilt-provided CustomerViewModel to refresh that customer, then reads the customer from
 * the view model's customers state and the equipment from a per-customer flow. Until a customer
 * with a matching id appears in that state, only a loading text is shown. MiloFab is drawn on top
 * with this screen's tag and the customer id.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerDetailScreen(
    nav: NavHostController,
    customerId: String,
) {
    val vm: CustomerViewModel = hiltViewModel()
    // Keyed on customerId, so the refresh runs once on entry and again only if the id changes, not
    // on every recomposition.
    LaunchedEffect(customerId) {
        vm.refreshDetail(customerId)
    }
    val customers by vm.customers.collectAsState()
    // The initial empty list means the "no equipment" note shows until the flow's first emission.
    val equipment by vm.observeEquipment(customerId).collectAsState(emptyList())
    // The lookup reruns only when the list or the id changes; if no entry matches, customer stays
    // null and the screen keeps showing the loading text.
    val customer = remember(customers, customerId) {
        customers.firstOrNull { it.id == customerId }
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Customer") }) },
    ) {
        Box(Modifier.fillMaxSize().padding(it)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // return@Column leaves only this Column's content lambda, so nothing below renders
                // while loading, but MiloFab, which sits outside the Column, still appears.
                val c = customer ?: run {
                    Text("Loading ...")
                    return@Column
                }
                Column(Modifier.fillMaxWidth()) {
                    Text(c.businessName, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                    // A null address or phone renders as an empty Text rather than being dropped,
                    // so the header keeps the same three-line layout.
                    Text(c.address ?: "", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(c.phone ?: "", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The quick_start route carries no argument, so the customer id is not passed to
                // that screen.
                Button(onClick = { nav.navigate("quick_start") }, modifier = Modifier.fillMaxWidth()) {
                    Text("Start inspection -- quick-start")
                }
                SectionLabel("Equipment (${equipment.size})")
                if (equipment.isEmpty()) {
                    Text(
                        "No equipment records are cached on this device for this customer. Open a scheduled inspection or the web portal for the full customer record.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                    )
                }
                equipment.forEach { e ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(0xFFF3F4F6))
                            .padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) lets the text column take the row's remaining width.
                        Column(Modifier.weight(1f)) {
                            Text(e.type, fontWeight = FontWeight.Medium)
                            // Null parts are dropped before joining, e.g. manufacturer "M1", model
                            // null, serial "S9" gives "M1 · S9"; with all three null the result is
                            // empty and the second line is skipped.
                            val s = listOfNotNull(e.manufacturer, e.model, e.serialNumber).joinToString(" \u00b7 ")
                            if (s.isNotBlank()) Text(s, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
                SectionLabel("Open deficiencies")
                Text(
                    "Customer-level deficiency sync is not enabled in this APK. Deficiencies captured during an inspection appear inside that inspection workspace; use the web portal for the full customer deficiency list.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
            // Declared after the Column inside the Box, so it is drawn above the scrolling
            // content.
            MiloFab("customer_detail", customerId)
        }
    }
}
