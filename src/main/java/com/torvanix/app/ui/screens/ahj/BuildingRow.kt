/*
 * Renders one building as a tappable rounded row, with a text column on the left and a compliance
 * badge on the right. A tap navigates to a route built from the building id. Null text fields
 * print as a dash.
 */
package com.torvanix.app.ui.screens.ahj

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torvanix.app.data.local.entity.AhjBuildingDetailEntity
import com.torvanix.app.ui.components.StatusBadge

/** One building in the list: number, occupancy, owner and next due date, with its compliance status; tapping opens its detail. */
@Composable
fun BuildingRow(b: AhjBuildingDetailEntity, nav: NavHostController) {
    // The route is built by string concatenation, so building 42 opens "ahj_building_detail/42".
    // The graph needs a route with that path shape, or navigate throws.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { nav.navigate("ahj_building_detail/${b.building_id}") }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the badge leaves, keeping the badge at the end.
        Column(Modifier.weight(1f)) {
            Text("Building #${b.building_id} · ${b.occupancy_type ?: "—"}", fontWeight = FontWeight.SemiBold)
            Text(
                "${b.owner_name ?: "—"} · Next due: ${b.next_due_date ?: "—"}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
        // The badge receives the compliance status as stored on the entity.
        StatusBadge(b.compliance_status)
    }
}
