/*
 * Models a permission check outcome as exactly one of two singleton states: Granted or Denied.
 */
package com.meta.wearable.dat.core.types

sealed class PermissionStatus {
  data object Granted : PermissionStatus()

  data object Denied : PermissionStatus()
}
