// Stand-in for the payment terminal SDK's ReaderActivationListener (not in the tree, not served): keeps the RPC
// session token an activation gave.
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.terminal.api.ActivateReaderResponse
import com.stripe.terminal.tokenrepositories.SessionTokenRepository

class ReaderActivationListener(private val sessionTokenRepository: SessionTokenRepository) {
    fun onReaderActivated(configuration: ConnectionConfiguration, reader: Reader, response: ActivateReaderResponse) {
        sessionTokenRepository.sessionToken = response.sdkRpcSessionToken
    }
}
