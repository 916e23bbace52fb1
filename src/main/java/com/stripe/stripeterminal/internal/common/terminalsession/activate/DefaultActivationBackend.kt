/*
 * Implements ActivationBackend by passing the reader, its device info and the connection
 * configuration to ResourceRepository.activateReader, along with a reference to
 * Adapter.activateReader. The repository then decides how that adapter call is made, and its
 * response is returned unchanged.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.terminal.api.ActivateReaderResponse

internal class DefaultActivationBackend(
  private val resourceRepository: ResourceRepository,
  private val adapter: Adapter,
) : ActivationBackend {
  @Throws(TerminalException::class)
  override fun activateReader(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration
  ): ActivateReaderResponse {
    // Complete the activation in the resourceRepository
    val response = resourceRepository.activateReader(
      reader,
      readerDeviceInfo,
      connectionConfiguration,
      adapter::activateReader
    )
    // Any TerminalException from the repository or the adapter propagates to the caller, and no
    // post-activation work happens here.
    return response
  }
}
