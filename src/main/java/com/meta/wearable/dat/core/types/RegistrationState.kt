package com.meta.wearable.dat.core.types

/** Represents the registration state of the app with the Wearables Device Access Toolkit. */
sealed class RegistrationState {
  /** Registration is available. */
  data object Available : RegistrationState()

  /** The registration state is in the process of registering. */
  data object Registering : RegistrationState()

  /** The app is registered. */
  data object Registered : RegistrationState()

  /** The registration state is in the process of unregistering. */
  data object Unregistering : RegistrationState()

  /** The registration state is unavailable due to a registration error. */
  data class Unavailable(
      /** The error that occurred during registration or unregistration. */
      val error: PermissionError? = PermissionError.UNKNOWN,
  ) : RegistrationState()
}
