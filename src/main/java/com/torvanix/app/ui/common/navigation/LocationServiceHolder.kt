package com.torvanix.app.ui.common.navigation

import androidx.lifecycle.ViewModel
import com.torvanix.app.service.location.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Exposes LocationService to composables. */
@HiltViewModel
class LocationServiceHolder @Inject constructor(
    val service: LocationService,
) : ViewModel()
