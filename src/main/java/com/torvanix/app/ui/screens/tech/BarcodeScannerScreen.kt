package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.EquipmentEntity
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.viewmodels.tech.CustomerViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Matches a scanned code against the customer equipment kept on this device: the code a label
 * carries (barcode or serial number) is entered, and every piece of equipment whose barcode or
 * serial equals it is listed with its customer; a tap opens that customer. Nothing is returned to
 * the screen that opened this route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BarcodeScannerScreen(nav: NavHostController, vm: CustomerViewModel = hiltViewModel()) {
    val customers by vm.customers.collectAsState()
    val equipmentFlow = remember(customers) {
        if (customers.isEmpty()) flowOf(emptyList())
        else combine(customers.map { vm.observeEquipment(it.id) }) { lists -> lists.toList().flatten() }
    }
    val equipment by equipmentFlow.collectAsState(emptyList())
    var code by rememberSaveable { mutableStateOf("") }
    var looked by rememberSaveable { mutableStateOf<String?>(null) }

    Scaffold(topBar = { TopAppBar(title = { Text("Scan barcode") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                label = { Text("Barcode or serial number") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Button(enabled = code.isNotBlank(), onClick = { looked = code.trim() }, modifier = Modifier.fillMaxWidth()) {
                Text("Look up")
            }
            looked?.let { q ->
                val matches = equipment.filter { it.matches(q) }
                if (matches.isEmpty()) {
                    Text(
                        "No equipment on this device matches \"$q\". Open the customer first so its equipment is loaded.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                matches.forEach { e ->
                    val owner = customers.firstOrNull { it.id == e.customerId }
                    Card(onClick = { nav.navigate("${Destinations.CUSTOMER_DETAIL}/${e.customerId}") }, modifier = Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text(e.type, fontWeight = FontWeight.SemiBold)
                            Text(owner?.businessName ?: e.customerId)
                            val s = listOfNotNull(e.manufacturer, e.model, e.serialNumber?.let { "S/N $it" }, e.location).joinToString(" · ")
                            if (s.isNotBlank()) Text(s, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

private fun EquipmentEntity.matches(code: String): Boolean =
    barcode.equals(code, ignoreCase = true) || serialNumber.equals(code, ignoreCase = true)
