/*
 * Describes how a reader is activated, either on its own or embedded in a remote POS. NotEmbedded
 * is a fixed singleton, while Embedded takes every value except isEmbedded from its constructor,
 * so callers read the same properties without checking the subtype.
 */
package com.stripe.activate

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/** Common internal SDK structure for reader activation */
internal sealed interface ReaderActivationInfo {
  val isEmbedded: Boolean
  val shouldActivateWithExpandedLocation: Boolean
  val connectionType: ConnectionType?
  val connectionToken: String
  val generateOfflineSessionTokenOnActivate: Boolean
  val remotePosDeviceInfo: DeviceInfo?
  val remotePosSdkVersionInfo: VersionInfoPb?
  val remotePosSecondarySdkVersionInfo: VersionInfoPb?

  data object NotEmbedded : ReaderActivationInfo {
    override val isEmbedded: Boolean = false
    // Standalone activation still asks for the expanded location. It carries no connection type
    // and no remote POS device or version info, and it skips offline session token generation.
    override val shouldActivateWithExpandedLocation: Boolean = true

    override val connectionType: ConnectionType? = null
    override val connectionToken: String = ""
    override val generateOfflineSessionTokenOnActivate: Boolean = false
    override val remotePosDeviceInfo: DeviceInfo? = null
    override val remotePosSdkVersionInfo: VersionInfoPb? = null
    override val remotePosSecondarySdkVersionInfo: VersionInfoPb? = null
  }

  data class Embedded(
    override val connectionType: ConnectionType?,
    override val generateOfflineSessionTokenOnActivate: Boolean,
    override val shouldActivateWithExpandedLocation: Boolean,
    override val connectionToken: String,
    override val remotePosSdkVersionInfo: VersionInfoPb?,
    override val remotePosSecondarySdkVersionInfo: VersionInfoPb?,
    override val remotePosDeviceInfo: DeviceInfo?,
  ) : ReaderActivationInfo {
    /**
     * Fixed to true, while NotEmbedded fixes it to false, so this flag alone tells the two cases
     * apart.
     */
    override val isEmbedded: Boolean = true
  }
}
