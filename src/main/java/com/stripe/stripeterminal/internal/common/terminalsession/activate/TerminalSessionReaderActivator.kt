package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.terminal.api.ActivateReaderResponse

/**
 * Activate the reader.
 */
internal interface TerminalSessionReaderActivator {
  /**
   * Activate the reader and process the activation result.
   *
   * @param reader The reader we are activating.
   * @param connectionConfiguration The connection config.
   * @return The result of the activation request.
   *
   * @throws TerminalException
   */
  @Throws(TerminalException::class)
  fun activateReaderAndProcessActivation(
    reader: Reader,
    connectionConfiguration: ConnectionConfiguration
  ): ActivateReaderResponse

  /**
   * Completes activation of the reader.
   *
   * @param reader
   * @param readerDeviceInfo
   * @param connectionConfiguration
   * @return ActivateReaderResponse
   * @throws TerminalException
   */
  @Throws(TerminalException::class)
  fun activateReader(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration
  ): ActivateReaderResponse

  /**
   * Process the response from activating the reader.
   */
  @Throws(TerminalException::class)
  fun processActivateReaderResponse(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration,
    response: ActivateReaderResponse
  ): ActivateReaderResponse
}
