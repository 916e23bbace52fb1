/*
 * Draws one chip of a lazy tab row, invoked with an item scope and an index. The tab's name is
 * read from the shared items list and compared with the shared selected-tab state. Clicking a chip
 * writes its name into that state, so every chip that reads it recomposes and the highlight moves.
 */
package com.torvanix.app.ui.screens.sp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvanix.app.ui.common.theme.TorvanixPurple

/**
 * Tab chip for one item of the tab row; highlighted when it is the selected
 * tab, and selects its tab when clicked.
 */
class ProposalListTabItem(
    private val items: List<Any?>,
    private val tabState: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The item at this index must be a String, or the cast throws ClassCastException.
        val tab = items[index] as String
        // Selection is by string equality, so two chips with the same name would both highlight.
        val selected = tab == tabState.value
        // remember(tab) keeps one click lambda across recompositions until the tab name changes.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(if (selected) TorvanixPurple else MaterialTheme.colorScheme.surfaceVariant)
                .clickable(onClick = remember(tab) { { tabState.value = tab } })
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                text = tab,
                color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
            )
        }
    }
}
