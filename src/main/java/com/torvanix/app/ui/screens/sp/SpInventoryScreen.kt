package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.InventoryItemEntity
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.InventoryViewModel

/** sp_inventory: stock on hand (a picked item can be adjusted) and the stock on one truck. */
@Composable
fun InventoryScreen(nav: NavHostController, vm: InventoryViewModel = hiltViewModel()) {
    val items by vm.items.collectAsState()
    var selectedId by remember { mutableStateOf<String?>(null) }
    val vehicle = remember { mutableStateOf("") }
    val truckStock by remember(vehicle.value) { vm.observeTruckStock(vehicle.value.trim()) }.collectAsState(emptyList())
    SpPage("Inventory") {
        SectionLabel("Items (${items.size})")
        items.forEach { i ->
            SpRow(
                title = i.name,
                detail = listOfNotNull(i.sku, "On hand ${i.quantity_on_hand}", "Reorder at ${i.reorder_point}", i.location)
                    .joinToString(" · "),
                onClick = { selectedId = i.id },
            )
        }
        items.firstOrNull { it.id == selectedId }?.let { AdjustPane(vm, it) }
        SectionLabel("Truck stock")
        SpField("Vehicle", vehicle)
        truckStock.forEach { t ->
            val name = items.firstOrNull { it.id == t.item_local_id }?.name ?: t.item_local_id
            SpRow(name, "${t.quantity} on truck · par ${t.par_level}")
        }
    }
}

@Composable
private fun AdjustPane(vm: InventoryViewModel, item: InventoryItemEntity) {
    val delta = remember(item.id) { mutableStateOf("") }
    val reason = remember(item.id) { mutableStateOf("") }
    SectionLabel("Adjust ${item.name}")
    SpField("Change (+/-)", delta, number = true)
    SpField("Reason", reason)
    val d = delta.value.trim().toIntOrNull()
    OutlinedButton(onClick = { vm.adjust(item, d!!, reason.value.trim()) }, enabled = d != null) { Text("Adjust") }
}
