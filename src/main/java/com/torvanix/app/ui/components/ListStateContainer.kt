/*
 * A generic wrapper that decides what one list screen shows from its items, loading, error and
 * offline inputs. The offline notice and the error text with its Retry button sit above everything
 * else and never hide rows. The spinner and the empty state appear only when the list is empty.
 * Callers supply the row layout as content, which receives the same items list.
 */
package com.torvanix.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The loading / error / offline / empty / content states of one list screen. Saved rows still show
 * while offline or after a failed refresh; the empty state appears only when there is nothing.
 */
@Composable
fun <T> ListStateContainer(
    items: List<T>,
    loading: Boolean,
    error: String?,
    offline: Boolean,
    emptyIcon: ImageVector,
    emptyTitle: String,
    emptyMessage: String,
    onRefresh: (() -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onEmptyAction: (() -> Unit)? = null,
    content: @Composable (List<T>) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (offline) {
            Text(
                "Offline: showing saved data",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            // onRetry takes precedence over onRefresh. If both are null, the error shows without a
            // button.
            val retry = onRetry ?: onRefresh
            if (retry != null) OutlinedButton(onClick = retry) { Text("Retry") }
        }
        when {
            // Loading with rows already present falls through to content, so a refresh keeps the
            // old rows visible instead of a spinner.
            loading && items.isEmpty() -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // When the list is empty and not loading, the icon sits above EmptyState. Its Refresh
            // button runs onEmptyAction, or else onRefresh, and there is no button if both are
            // null. For example, empty items with loading false and an error set show the error,
            // Retry, then the empty state.
            items.isEmpty() -> {
                Icon(emptyIcon, contentDescription = null, modifier = Modifier.align(Alignment.CenterHorizontally))
                val action = onEmptyAction ?: onRefresh
                EmptyState(
                    title = emptyTitle,
                    detail = emptyMessage,
                    action = action?.let { { OutlinedButton(onClick = it) { Text("Refresh") } } },
                )
            }
            else -> content(items)
        }
    }
}
