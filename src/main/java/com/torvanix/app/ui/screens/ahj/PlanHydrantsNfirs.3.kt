package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.HydrantEntity
import com.torvanix.app.ui.common.theme.torvanixGold
import com.torvanix.app.ui.common.theme.torvanixGreen
import com.torvanix.app.ui.common.theme.torvanixRed
import com.torvanix.app.ui.components.MiloFab

/**
 * Reading value inside a composable subscribes the caller, so the top bar and the list both
 * recompose when the list changes.
 */
private fun hydrantsOf(result: State<List<HydrantEntity>>): List<HydrantEntity> = result.value

@Composable
private fun HydrantListTopBar(result: State<List<HydrantEntity>>) {
    // An empty list shows "Hydrants (0)".
    androidx.compose.material3.TopAppBar(title = { Text("Hydrants (${hydrantsOf(result).size})") })
}

// Flow-rating legend chips above the hydrant list, plus the assistant button.
@Composable
private fun HydrantListContent(result: State<List<HydrantEntity>>, nav: NavHostController, pad: PaddingValues) {
    Box(modifier = Modifier.fillMaxSize().padding(pad)) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // These chips are labels only. Card colours come from hydrantFlowColor, so its
                // thresholds must be kept in step with these.
                FlowChip("AA ≥1500 GPM", Color(0xFF1E88E5))
                FlowChip("A 1000+", torvanixGreen)
                FlowChip("B 500+", torvanixGold)
                FlowChip("C <500", torvanixRed)
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Keys must be unique, because LazyColumn throws on a duplicate key. Keying by id
                // keeps each card's state with its hydrant when the list reorders.
                items(hydrantsOf(result), key = { it.id }) { h ->
                    androidx.compose.material3.Card(
                        modifier = Modifier.fillMaxWidth().clickable { nav.navigate("ahj_hydrant_detail/${h.id}") },
                        shape = RoundedCornerShape(12.dp)
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(Icons.Default.LocalFireDepartment, null, Modifier.size(16.dp), tint = torvanixRed)
                                Spacer(Modifier.width(6.dp))
                                Text(h.address, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
                            }
                            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                                // A null size or type is skipped entirely, leaving no blank label.
                                if (h.size != null) Text(h.size, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                if (h.type != null) Text("· ${h.type}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                            // Flow test indicator
                            val flow = hydrantFlowColor(h.flowRate)
                            // A null colour counts as "no flow test", so the rate, date and tester
                            // appear only when hydrantFlowColor returns a colour.
                            if (flow != null) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(Icons.Default.WaterDrop, null, Modifier.size(14.dp), tint = flow)
                                    Text(" ${h.flowRate} GPM", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall, color = flow)
                                    Spacer(Modifier.width(8.dp))
                                    // A missing date or tester shows a placeholder rather than the
                                    // text "null".
                                    Text("Test: ${h.flowTestDate ?: "No date"} by ${h.flowTestedBy ?: "Unknown"}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                }
                            } else {
                                Text("No flow test", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                            }
                        }
                    }
                }
            }
        }
        // It is drawn after the Column in the same Box, so it sits on top of the list.
        MiloFab("ahj_hydrants")
    }
}
