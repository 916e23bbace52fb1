/*
 * Drives reader activation end to end: it builds the reader's DeviceInfo, asks the
 * ActivationBackend to activate, then applies the response across the SDK. Post-activation
 * notifies the activation listener, stores the account id for transactions, marks the Reader
 * activated with its id, location and version, may set up offline mode, tells the Adapter and
 * logs. activateReader and processActivateReaderResponse are also exposed on their own, so a
 * caller can activate and process in two calls, passing the same DeviceInfo to both.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.activate

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.offlinemode.OfflineReaderSetup
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.deviceinfo.ReaderDeviceInfoFactory
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.transaction.TransactionRepository

internal class DefaultTerminalSessionReaderActivator(
  private val activationBackend: ActivationBackend,
  private val readerDeviceInfoFactory: ReaderDeviceInfoFactory,
  private val readerActivationListener: ReaderActivationListener,
  private val transactionRepository: TransactionRepository,
  private val offlineReaderSetup: OfflineReaderSetup,
  private val adapter: Adapter,
  loggerFactory: LoggerFactory
) : TerminalSessionReaderActivator {

  /**
   * The logger is tagged with the interface class rather than this implementation, so its traces
   * are named after TerminalSessionReaderActivator.
   */
  private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult> =
    loggerFactory.create(TerminalSessionReaderActivator::class)

  /**
   * Activate the reader and process the post-activation steps.
   */
  @Throws(TerminalException::class)
  override fun activateReaderAndProcessActivation(reader: Reader, connectionConfiguration: ConnectionConfiguration): ActivateReaderResponse {
    // Device info is built once and reused for both the backend request and offline setup, so both
    // see the same values.
    val readerDeviceInfoProto = readerDeviceInfoFactory.create(reader)
    val activationResponse = activateReader(reader, readerDeviceInfoProto, connectionConfiguration)
    return processActivateReaderResponse(
      reader,
      readerDeviceInfoProto,
      connectionConfiguration,
      activationResponse
    )
  }

  @Throws(TerminalException::class)
  override fun activateReader(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration
  ): ActivateReaderResponse {
    return activationBackend.activateReader(
      reader,
      readerDeviceInfo,
      connectionConfiguration
    )
  }

  /**
   * Process the response from activating the reader.
   */
  @Throws(TerminalException::class)
  override fun processActivateReaderResponse(
    reader: Reader,
    readerDeviceInfo: DeviceInfo,
    connectionConfiguration: ConnectionConfiguration,
    response: ActivateReaderResponse
  ): ActivateReaderResponse {
    // The listener runs first, before the reader or the transaction repository is changed from
    // this response.
    readerActivationListener.onReaderActivated(connectionConfiguration, reader, response)

    transactionRepository.accountId = response.accountId

    reader.activate(
      response.readerId,
      response.location?.let { ProtoConverter.toSdkLocation(it) },
      response.canonicalReaderVersion
    )

    // Offline setup runs only when the response carries a non-blank RPC session token and a
    // non-null account id; otherwise activation completes without it.
    if (!response.sdkRpcSessionToken.isNullOrBlank()) {
      response.accountId?.let {
        offlineReaderSetup.onReaderActivated(
          it,
          reader,
          readerDeviceInfo,
          connectionConfiguration
        )
      }
    }

    // The adapter receives the reader after reader.activate has applied the response's id,
    // location and version.
    adapter.onReaderActivated(reader, response)
    logger.i(
      null,
      "reader_id" to reader.id,
      "account_id" to response.accountId
    )
    return response
  }
}
