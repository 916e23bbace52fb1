/*
 * Shows a live clock and a clock-in or clock-out button driven by the dashboard view model's
 * state. Each press updates the view model and also sends an intent to the location tracking
 * service. A coroutine tied to this screen's composition refreshes a millisecond tick every
 * second, which redraws both the clock and the elapsed-time line. The elapsed time is the tick
 * minus the stored clock-in timestamp, formatted into hours, minutes and seconds.
 */
package com.torvanix.app.ui.screens.tech

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.torvanix.app.ui.common.theme.TorvanixPurple
import com.torvanix.app.ui.common.theme.TorvanixRed
import com.torvanix.app.ui.components.MiloFab
import com.torvanix.app.service.location.LocationTrackingService
import com.torvanix.app.ui.viewmodels.tech.DashboardViewModel

import android.content.Context
import android.content.Intent
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.delay

/**
 * A 12-hour pattern with no leading zero on the hour and an AM/PM marker, so 14:05:09 renders as
 * 2:05:09 followed by the marker.
 */
private val TIME_FMT = DateTimeFormatter.ofPattern("h:mm:ss a")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GpsCheckInScreen(nav: NavHostController) {
    val vm: DashboardViewModel = hiltViewModel()
    val state by vm.uiState.collectAsState()
    val context = LocalContext.current
    // Starts at the current time so the first frame is correct before the ticking effect runs, and
    // is remembered so recomposition does not reset it.
    var nowTick by remember { mutableStateOf(System.currentTimeMillis()) }
    // Ticks once per second to refresh the elapsed time
    LaunchedEffect(Unit) {
        // The Unit key starts this loop once per entry into composition; leaving the screen
        // cancels the effect at its delay, which ends the otherwise endless loop.
        while (true) {
            nowTick = System.currentTimeMillis()
            delay(1000)
        }
    }
    Scaffold(
        topBar = { TopAppBar(title = { Text("GPS Check-In") }) },
    ) { padding ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Converts the tick to local wall time in the device's default zone each time it
                // changes.
                Text(
                    text = Instant.ofEpochMilli(nowTick).atZone(ZoneId.systemDefault()).toLocalTime().format(TIME_FMT),
                    fontSize = 44.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "Time entries sync to the server. While you are clocked in, your position is sent with them.",
                    fontSize = 13.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(8.dp))
                // Which button appears depends only on the clockedIn flag, so after a press the
                // screen switches once the view model emits new state.
                if (state.clockedIn) {
                    Button(
                        onClick = { vm.clockOut(); tracking(context, LocationTrackingService.ACTION_STOP) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = TorvanixRed, contentColor = Color.White),
                    ) { Text("CLOCK OUT") }
                    // The elapsed time counts from the clock-in stored in Room, whichever screen
                    // wrote it; the line appears once that row has been read.
                    state.clockedInAt?.let { t ->
                        Text("Clocked in for ${formatElapsed(nowTick - t)}", fontSize = 13.sp)
                    }
                } else {
                    // Passes a null action, so the intent carries no action at all; this is how it
                    // differs from the stop request sent by the clock-out button.
                    Button(
                        onClick = { vm.clockIn(); tracking(context, null) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = TorvanixPurple, contentColor = Color.White),
                    ) { Text("CLOCK IN") }
                }
            }
            // Placed in the Box after the Column, so it is drawn on top of the screen content.
            MiloFab(screen = "gps_check_in")
        }
    }
}

/**
 * For 3,725,000 ms, totalSec is 3725, giving h=1, m=2, s=5 and "1h 02m 05s"; 65,000 ms gives "1m
 * 05s". A negative span, with clockedInAt after the tick, is clamped to "0m 00s".
 */
private fun formatElapsed(ms: Long): String {
    val totalSec = (ms / 1000).coerceAtLeast(0)
    val h = totalSec / 3600
    val m = (totalSec % 3600) / 60
    val s = totalSec % 60
    return if (h > 0) "%dh %02dm %02ds".format(h, m, s) else "%dm %02ds".format(m, s)
}

/** Clocking in starts following the device position; clocking out stops it. */
private fun tracking(context: Context, action: String?) {
    // Both clock-in and clock-out target the same explicit service component, and only the action
    // set on the intent differs.
    context.startService(Intent(context, LocationTrackingService::class.java).setAction(action))
}
