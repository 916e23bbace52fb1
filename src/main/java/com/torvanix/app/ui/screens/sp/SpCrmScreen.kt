package com.torvanix.app.ui.screens.sp

import androidx.compose.material3.Button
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
import com.torvanix.app.data.local.entity.CrmOpportunityEntity
import com.torvanix.app.ui.components.SectionLabel
import com.torvanix.app.ui.viewmodels.portal.CrmViewModel

/** sp_crm: the opportunity pipeline, a new-opportunity form, and the picked opportunity's stage and activities. */
@Composable
fun CrmScreen(nav: NavHostController, vm: CrmViewModel = hiltViewModel()) {
    val opportunities by vm.opportunities.collectAsState()
    var selectedId by remember { mutableStateOf<String?>(null) }
    val name = remember { mutableStateOf("") }
    val company = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val source = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }
    val probability = remember { mutableStateOf("") }
    SpPage("CRM") {
        SectionLabel("New opportunity")
        SpField("Prospect name", name)
        SpField("Company", company)
        SpField("Phone", phone)
        SpField("Email", email)
        SpField("Source", source)
        SpField("Estimated value", value, number = true)
        SpField("Probability %", probability, number = true)
        val v = value.value.toDoubleOrNull()
        val p = probability.value.toIntOrNull()
        Button(
            onClick = {
                vm.create(name.value.trim(), company.orNull(), phone.orNull(), email.orNull(), source.orNull(), v!!, p!!)
                listOf(name, company, phone, email, source, value, probability).forEach { it.value = "" }
            },
            enabled = v != null && p != null,
        ) { Text("Add opportunity") }
        SectionLabel("Pipeline (${opportunities.size})")
        opportunities.forEach { o ->
            SpRow(
                title = o.prospect_name,
                detail = listOfNotNull(o.company, money(o.estimated_value), "${o.probability}%").joinToString(" · "),
                status = o.stage,
                onClick = { selectedId = o.id },
            )
        }
        opportunities.firstOrNull { it.id == selectedId }?.let { OpportunityPane(vm, it) }
    }
}

@Composable
private fun OpportunityPane(vm: CrmViewModel, o: CrmOpportunityEntity) {
    val activities by remember(o.id) { vm.observeActivities(o.id) }.collectAsState(emptyList())
    val stage = remember(o.id) { mutableStateOf("") }
    val type = remember(o.id) { mutableStateOf("") }
    val note = remember(o.id) { mutableStateOf("") }
    val followUp = remember(o.id) { mutableStateOf("") }
    SectionLabel("${o.prospect_name} · ${o.stage}")
    SpField("New stage", stage)
    OutlinedButton(onClick = { vm.moveStage(o, stage.value.trim()) }) { Text("Move stage") }
    SectionLabel("Activities (${activities.size})")
    activities.forEach { a ->
        SpRow(a.activity_type, listOfNotNull(a.note, a.follow_up_date?.let { "Follow up $it" }).joinToString(" · "))
    }
    SpField("Activity type", type)
    SpField("Note", note)
    SpField("Follow-up date", followUp)
    OutlinedButton(
        onClick = {
            vm.addActivity(o, type.value.trim(), note.value.trim(), followUp.orNull())
            listOf(type, note, followUp).forEach { it.value = "" }
        },
    ) { Text("Log activity") }
}
