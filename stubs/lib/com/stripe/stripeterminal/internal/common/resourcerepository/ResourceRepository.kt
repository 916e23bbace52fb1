// Stand-in for the payment terminal SDK's ResourceRepository (not in the tree, not served): builds a reader's
// activation request (a fresh connection token, the reader, its location and device info) and has it sent
// by the given function.
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository
import com.stripe.terminal.api.ActivateReaderRequest
import com.stripe.terminal.api.ActivateReaderResponse

class ResourceRepository(private val connectionTokenRepository: DefaultConnectionTokenRepository) {
    fun activateReader(
        reader: Reader,
        readerDeviceInfo: DeviceInfo,
        connectionConfiguration: ConnectionConfiguration,
        activate: (ActivateReaderRequest) -> ActivateReaderResponse,
    ): ActivateReaderResponse = activate(
        ActivateReaderRequest(
            connectionToken = connectionTokenRepository.getConnectionToken(),
            serialNumber = reader.serialNumber,
            deviceType = reader.deviceType.name,
            locationId = connectionConfiguration.locationId,
            deviceInfo = DeviceInfo.ADAPTER.encodeByteString(readerDeviceInfo).base64(),
        )
    )
}
