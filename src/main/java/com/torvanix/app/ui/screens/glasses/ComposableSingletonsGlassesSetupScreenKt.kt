/*
 * Holds fixed composable lambdas as fields, each built once with no parameters and no state, so
 * the same instance can be handed in wherever a screen needs that piece of content. The
 * `ColumnScope` lambdas hold card bodies and must be passed to a content slot with a column
 * receiver. The `RowScope` lambdas hold button contents and must be passed to a slot with a row
 * receiver. Only text, icons, spacing and colour live here. Click handling and any state belong to
 * whoever places the content.
 */
package com.torvanix.app.ui.screens.glasses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torvanix.app.ui.common.theme.TorvanixPurple

/**
 * Shared, state-free composable content used by the glasses setup screen.
 */
internal object ComposableSingletonsGlassesSetupScreenKt {

    // Dismiss button icon.
    internal val `lambda$-935946958`: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = "Dismiss")
    }

    // Hardware card content.
    internal val `lambda$-1685427385`: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Bluetooth icon has no content description, so screen readers skip it and the
            // bold title beside it carries the meaning.
            Icon(
                Icons.Default.Bluetooth,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = TorvanixPurple
            )
            Spacer(Modifier.width(16.dp))
            // Here `weight(1f)` gives the text column all the width left over after the 40dp icon,
            // the 16dp spacer and the chevron. That keeps the chevron pinned to the row's end.
            // Without it, long text could push the chevron off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text("TorvanixCam pilot hardware", fontWeight = FontWeight.Bold)
                // The gray, small-style subtitle sits under the bold title because both are
                // children of the weighted column.
                Text(
                    "Pair approved glasses; verify camera link before using glasses video",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The chevron is purely decorative, with a null description. The row itself has no
            // click handler, so any tap target must come from the card that hosts this content.
            Icon(Icons.Default.ChevronRight, contentDescription = null, tint = Color.Gray)
        }
    }

    // Prerequisites card content.
    internal val `lambda$-1552081448`: @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Prerequisites", fontWeight = FontWeight.SemiBold)
            // This 8dp gap separates the heading from the list below it.
            Spacer(Modifier.height(8.dp))
            // Each prerequisite is its own call, shown in the order written. To add or reorder
            // items, edit these calls.
            PrerequisiteRow("Meta AI companion app installed")
            PrerequisiteRow("Glasses paired in Meta AI app")
            PrerequisiteRow("Glasses powered on and nearby")
        }
    }

    // Permission button label.
    internal val `lambda$1221819096`: @Composable RowScope.() -> Unit = {
        Text("Grant Permissions")
    }

    // Camera link verification button content.
    internal val `lambda$-1930477330`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Wifi, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Verify Camera Link")
    }

    // Automatic local link info card content.
    internal val `lambda$490410226`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The enclosing column's `spacedBy(6.dp)` puts 6dp between this header row and the
            // description text, with no extra spacer.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = TorvanixPurple
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Automatic Local Link",
                    color = TorvanixPurple,
                    fontWeight = FontWeight.Bold
                )
            }
            // The long description wraps inside the card's 12dp padding. Its gray, small style
            // sets it apart from the purple header above.
            Text(
                "No SSID/password entry is required. This creates a local phone-to-glasses camera connection and can work without internet/mobile data.",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    // Bluetooth-only setup button label.
    internal val `lambda$805328114`: @Composable RowScope.() -> Unit = {
        Text("Complete Bluetooth-Only Setup")
    }
}
