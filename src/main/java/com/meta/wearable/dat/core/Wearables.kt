// Stand-in for the Meta Wearables Device Access Toolkit entry point (the real SDK is not served
// here). It stands in for the Meta AI app with in-memory state only: the registration state moves
// as the calls below ask, and a registered app is linked to the glasses paired in the app (the
// stand-in glasses, StandInMetaGlasses in stubs/app). Nothing leaves the process.
package com.meta.wearable.dat.core

import android.app.Activity
import android.content.Context
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import com.meta.wearable.dat.core.types.WearableResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Entry point of the toolkit: initialization, registration, devices and permissions. */
object Wearables {
  @Volatile private var appContext: Context? = null

  private val _registrationState = MutableStateFlow<RegistrationState>(RegistrationState.Available)

  /** Registration state of this app with the (stood-in) Meta AI app. */
  val registrationState: StateFlow<RegistrationState> = _registrationState.asStateFlow()

  private val _devices = MutableStateFlow<Set<DeviceIdentifier>>(emptySet())

  /** Devices linked to the registered app; empty while none is known. */
  val devices: StateFlow<Set<DeviceIdentifier>> = _devices.asStateFlow()

  /** Must be called once before any other call; repeated calls are harmless. */
  fun initialize(context: Context) {
    appContext = context.applicationContext ?: context
  }

  /** Registers the app: Registering, then Registered, linked to the glasses paired in the app. */
  fun startRegistration(activity: Activity) {
    checkInitialized()
    _registrationState.value = RegistrationState.Registering
    _registrationState.value = RegistrationState.Registered
    _devices.value = StandInMetaGlasses.linkedDevices()
  }

  /** Unregisters the app: Unregistering, then Available, with no device linked. */
  fun startUnregistration(activity: Activity) {
    checkInitialized()
    _registrationState.value = RegistrationState.Unregistering
    _devices.value = emptySet()
    _registrationState.value = RegistrationState.Available
  }

  /** Forgets the registration, as a fresh install of the Meta AI app would. */
  internal fun resetStandIn() {
    _devices.value = emptySet()
    _registrationState.value = RegistrationState.Available
  }

  /**
   * Status of [permission] for this app. Fails with NO_DEVICE while no device is known,
   * NO_DEVICE_WITH_CONNECTION while the linked glasses are off, and UNKNOWN before [initialize].
   * The stood-in Meta AI app grants its permissions to a registered app, so the status is Granted
   * while registered and Denied otherwise.
   */
  fun checkPermissionStatus(permission: Permission): WearableResult<PermissionStatus> {
    if (appContext == null) {
      return WearableResult.failure(
          PermissionError.UNKNOWN, IllegalStateException("Wearables.initialize() was not called"))
    }
    if (_devices.value.isEmpty()) return WearableResult.failure(PermissionError.NO_DEVICE)
    if (!StandInMetaGlasses.poweredOn) return WearableResult.failure(PermissionError.NO_DEVICE_WITH_CONNECTION)
    val isGranted = _registrationState.value == RegistrationState.Registered
    return WearableResult.success(
        if (isGranted) PermissionStatus.Granted else PermissionStatus.Denied)
  }

  private fun checkInitialized() {
    check(appContext != null) { "Wearables.initialize() was not called" }
  }
}
