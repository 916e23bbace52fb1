package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.terminal.api.ActivateReaderResponse

/**
 * Performs the activation of the reader.
 */
internal interface ActivationBackend {
  /**
   * Activates a [Reader], commissioning it for use with Stripe.
   *
   * @param reader the reader being activated
   * @param readerDeviceInfo device info of the reader
   * @param connectionConfiguration configuration for the connection
   */
  @Throws(TerminalException::class)
  fun activateReader(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration
  ): ActivateReaderResponse
}
