package com.torvanix.app.service.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One-shot device position from the platform [LocationManager], shared app-wide (one instance
 * backs every LocationServiceHolder and InspectionCaptureViewModel).
 */
@Singleton
class LocationService @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    /**
     * The current position, or null without location permission, with every provider off, or when
     * no fix arrives within [timeoutMs]. A last-known fix younger than [MAX_FIX_AGE_MS] is returned
     * at once; an older one is only used when no fresh fix arrives in time.
     */
    @SuppressLint("MissingPermission")
    suspend fun currentFix(timeoutMs: Long = FIX_TIMEOUT_MS): Location? {
        val lm = locationManager ?: return null
        if (!hasLocationPermission()) return null
        val providers = runCatching { lm.getProviders(true) }.getOrNull().orEmpty()
        if (providers.isEmpty()) return null

        val lastKnown = providers
            .mapNotNull { runCatching { lm.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
        if (lastKnown != null && System.currentTimeMillis() - lastKnown.time <= MAX_FIX_AGE_MS) return lastKnown

        val provider = when {
            LocationManager.GPS_PROVIDER in providers -> LocationManager.GPS_PROVIDER
            LocationManager.NETWORK_PROVIDER in providers -> LocationManager.NETWORK_PROVIDER
            else -> providers.first()
        }
        val fresh = withTimeoutOrNull(timeoutMs) { awaitSingleFix(lm, provider) }
        return fresh ?: lastKnown
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Waits for one update from [provider]; null if the provider is switched off meanwhile. */
    @SuppressLint("MissingPermission")
    private suspend fun awaitSingleFix(lm: LocationManager, provider: String): Location? =
        suspendCancellableCoroutine { cont ->
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    lm.removeUpdates(this)
                    if (cont.isActive) cont.resume(location)
                }

                override fun onProviderDisabled(provider: String) {
                    lm.removeUpdates(this)
                    if (cont.isActive) cont.resume(null)
                }

                override fun onProviderEnabled(provider: String) {}

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            }
            // Wrapped so a provider that rejects the request ends the wait with null.
            val requested = runCatching {
                lm.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }.isSuccess
            if (!requested) {
                cont.resume(null)
            } else {
                cont.invokeOnCancellation { lm.removeUpdates(listener) }
            }
        }

    private companion object {
        const val FIX_TIMEOUT_MS = 15_000L
        const val MAX_FIX_AGE_MS = 2 * 60_000L
    }
}
