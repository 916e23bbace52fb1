package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torvanix.app.ui.viewmodels.ahj.HydrantViewModel

@Composable
private fun FlowChip(label: String, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).clip(CircleShape).background(color))
        Spacer(Modifier.size(4.dp))
        Text(label, fontSize = 11.sp)
    }
}

/** Flow-rate dot used by the list + map (green/gold/red/blue/gray). */
@Composable
fun FlowDot(flowClass: String) {
    // Matching is case-insensitive, so "aa" gets the same blue as "AA". An empty or unknown class
    // falls through to gray.
    val color = when (flowClass.uppercase()) {
        "A" -> com.torvanix.app.ui.common.theme.torvanixGreen
        "B" -> com.torvanix.app.ui.common.theme.torvanixGold
        "C" -> com.torvanix.app.ui.common.theme.torvanixRed
        "AA" -> androidx.compose.ui.graphics.Color(0xFF1E88E5)
        else -> androidx.compose.ui.graphics.Color(0xFF9CA3AF)
    }
    Box(Modifier.size(14.dp).clip(CircleShape).background(color))
}

/** Hydrant detail + flow-test history. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HydrantDetailScreen(nav: NavHostController, hydrantId: String) {
    val vm: HydrantViewModel = hiltViewModel()
    val hydrants by vm.hydrants.collectAsState()
    // Re-runs the lookup when the list or the id changes. h stays null until a hydrant with this
    // id is in the list, including while the list is still empty.
    val h = remember(hydrants, hydrantId) { hydrants.firstOrNull { it.id == hydrantId } }
    // With no hydrant, an empty-list flow stands in, so flowTests is an empty list rather than
    // null. Both the top bar and the body must handle a null h.
    val flowTests by (h?.let { vm.observeFlowTests(it.id) } ?: kotlinx.coroutines.flow.flowOf(emptyList()))
        .collectAsState(emptyList())

    // The test inputs are kept as raw strings, not numbers.
    var static by remember { mutableStateOf("") }
    var residual by remember { mutableStateOf("") }
    var gpm by remember { mutableStateOf("") }

    Scaffold(
        topBar = { HydrantTopBar(h) },
    ) { pad ->
        hydrantDetailBody(hydrantId, h, vm, static, residual, gpm, flowTests, pad)
    }
}
