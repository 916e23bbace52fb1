package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.common.navigation.Destinations
import com.torvanix.app.ui.screens.inspection.canonicalInspectionTypeDisplayLabel

/** The inspection types offered here, as the canonical keys the inspection type labels know. */
private val QUICK_START_TYPES = listOf("fire_alarm", "sprinkler", "fire_extinguisher", "kitchen_hood", "emergency_lighting")

/**
 * Quick Start: pick an inspection type, search and pick a customer, its site (the first one is
 * picked for you) and optionally an asset, then start. The created inspection opens in the
 * inspection workspace.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickStartScreen(nav: NavHostController, vm: QuickStartViewModel = hiltViewModel()) {
    val st by vm.state.collectAsState()
    Scaffold(topBar = { TopAppBar(title = { Text("Quick Start") }) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Inspection type", fontWeight = FontWeight.SemiBold)
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                QUICK_START_TYPES.forEach { type ->
                    FilterChip(
                        selected = st.selectedInspectionType == type,
                        onClick = { vm.pickType(type) },
                        label = { Text(canonicalInspectionTypeDisplayLabel(type)) },
                    )
                }
            }

            OutlinedTextField(
                value = st.query,
                onValueChange = vm::setQuery,
                label = { Text("Customer") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(st.customerSource, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            st.customers.forEach { c ->
                PickRow(c.displayName, c.address, selected = c.id == st.selectedCustomerId) { vm.pickCustomer(c) }
            }

            if (st.selectedCustomerId != null) {
                Text("Site", fontWeight = FontWeight.SemiBold)
                if (st.loadingSites) Text("Loading sites…")
                st.serviceAddresses.forEach { s ->
                    PickRow(s.displayName, s.addressSummary, selected = s.id == st.selectedServiceAddressId) { vm.pickServiceAddress(s) }
                }
                Text("Asset (optional)", fontWeight = FontWeight.SemiBold)
                if (st.loadingAssets) Text("Loading assets…")
                st.assets.forEach { a ->
                    PickRow(a.displayName, a.detail, selected = a.idString != null && a.idString == st.selectedAssetId) { vm.pickAsset(a) }
                }
            }

            st.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                enabled = !st.creating,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    vm.start { id ->
                        nav.navigate("${Destinations.INSPECTION_WORKSPACE}?inspectionId=$id") {
                            popUpTo(Destinations.QUICK_START) { inclusive = true }
                        }
                    }
                },
            ) { Text(if (st.creating) "Starting…" else "Start inspection") }
        }
    }
}

/** A tappable row with a title and an optional detail line; the picked one is highlighted. */
@Composable
private fun PickRow(title: String, detail: String?, selected: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
    ) {
        Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        detail?.takeIf { it.isNotBlank() }?.let {
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
