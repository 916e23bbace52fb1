/*
 * Wraps an ApduRequest, listener and card connection in the base ApduCommand and supplies the
 * command's result from resultLazy, so result() returns whatever that holder keeps.
 */
package com.galvevik.command

import com.talrolio.mpos.sdk.card.apdu.base.ApduCommand
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.galvevik.core.CardConnection
import com.galvevik.listener.ApduListener
import com.galvevik.util.LazyUtils

internal class EmvApduCommand(request: ApduRequest<*>, listener: ApduListener, connection: CardConnection) : ApduCommand(request, listener, connection) {

	// Created on first access and reused afterwards
	private val resultLazy = LazyUtils.create { ApduResult() }

	override fun result() = resultLazy.value
}
