package com.torvanix.app.ui.common.navigation

import androidx.lifecycle.ViewModel
import com.torvanix.app.service.location.LocationService
import javax.inject.Inject

/** Exposes LocationService to composables. */
class LocationServiceHolder @Inject constructor(
    val service: LocationService,
) : ViewModel()
