/*
 * Reports whether the active network has the internet capability. It reads this once at
 * construction and again on each refresh(). Nothing else writes isOnline, so collectors see a
 * change only after some caller refreshes.
 */
package com.torvanix.app.data.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the device has a validated internet connection, read again on each refresh(). */
@Singleton
class NetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val _isOnline = MutableStateFlow(check())
    val isOnline: StateFlow<Boolean> = _isOnline.asStateFlow()

    fun refresh(): Boolean {
        _isOnline.value = check()
        return _isOnline.value
    }

    /**
     * Any missing piece yields false: no ConnectivityManager, no active network, or no
     * capabilities for that network.
     */
    private fun check(): Boolean {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
