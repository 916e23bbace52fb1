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
import com.torvanix.app.data.local.entity.VehicleEntity
import com.torvanix.app.ui.common.DateUtils
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.FleetViewModel

/** sp_fleet: the tenant's vehicles; a picked vehicle shows and takes maintenance and fuel entries. */
@Composable
fun FleetScreen(nav: NavHostController, vm: FleetViewModel = hiltViewModel()) {
    val vehicles by vm.vehicles.collectAsState()
    var selectedId by remember { mutableStateOf<String?>(null) }
    SpPage("Fleet") {
        SectionLabel("Vehicles (${vehicles.size})")
        vehicles.forEach { v ->
            SpRow(
                title = "Unit ${v.unit_number}",
                detail = listOfNotNull(
                    listOfNotNull(v.year?.toString(), v.make, v.model).joinToString(" ").ifBlank { null },
                    v.license_plate,
                    "${v.current_mileage} mi",
                ).joinToString(" · "),
                status = v.status,
                onClick = { selectedId = v.id },
            )
        }
        vehicles.firstOrNull { it.id == selectedId }?.let { VehiclePane(vm, it) }
    }
}

@Composable
private fun VehiclePane(vm: FleetViewModel, v: VehicleEntity) {
    val maintenance by remember(v.id) { vm.observeMaintenance(v.id) }.collectAsState(emptyList())
    val fuel by remember(v.id) { vm.observeFuelLog(v.id) }.collectAsState(emptyList())
    val type = remember(v.id) { mutableStateOf("") }
    val description = remember(v.id) { mutableStateOf("") }
    val cost = remember(v.id) { mutableStateOf("") }
    val vendor = remember(v.id) { mutableStateOf("") }
    val serviceMileage = remember(v.id) { mutableStateOf("") }
    val serviceDate = remember(v.id) { mutableStateOf(DateUtils.todayIso()) }
    val fuelDate = remember(v.id) { mutableStateOf(DateUtils.todayIso()) }
    val gallons = remember(v.id) { mutableStateOf("") }
    val fuelCost = remember(v.id) { mutableStateOf("") }
    val odometer = remember(v.id) { mutableStateOf("") }
    val fuelType = remember(v.id) { mutableStateOf("") }

    SectionLabel("Maintenance · Unit ${v.unit_number} (${maintenance.size})")
    maintenance.forEach { m ->
        SpRow("${m.maintenance_type} · ${money(m.cost)}", listOfNotNull(m.service_date, m.vendor, m.description).joinToString(" · "), m.sync_status)
    }
    SpField("Service type", type)
    SpField("Service description", description)
    SpField("Service cost", cost, number = true)
    SpField("Vendor", vendor)
    SpField("Mileage at service", serviceMileage, number = true)
    SpField("Service date", serviceDate)
    val c = cost.value.toDoubleOrNull()
    OutlinedButton(
        onClick = {
            vm.addMaintenance(v, type.value.trim(), description.orNull(), c!!, vendor.orNull(), serviceMileage.value.trim().toIntOrNull(), serviceDate.value.trim())
            listOf(type, description, cost, vendor, serviceMileage).forEach { it.value = "" }
        },
        enabled = c != null,
    ) { Text("Add maintenance") }

    SectionLabel("Fuel · Unit ${v.unit_number} (${fuel.size})")
    fuel.forEach { f ->
        SpRow("${f.gallons} gal · ${money(f.cost)}", listOfNotNull(f.date, "${f.mileage} mi", f.fuel_type).joinToString(" · "), f.sync_status)
    }
    SpField("Fuel date", fuelDate)
    SpField("Gallons", gallons, number = true)
    SpField("Fuel cost", fuelCost, number = true)
    SpField("Odometer", odometer, number = true)
    SpField("Fuel type", fuelType)
    val g = gallons.value.toDoubleOrNull()
    val fc = fuelCost.value.toDoubleOrNull()
    val o = odometer.value.trim().toIntOrNull()
    OutlinedButton(
        onClick = {
            vm.addFuel(v, fuelDate.value.trim(), g!!, fc!!, o!!, fuelType.orNull())
            listOf(gallons, fuelCost, odometer, fuelType).forEach { it.value = "" }
        },
        enabled = g != null && fc != null && o != null,
    ) { Text("Add fuel") }
}
