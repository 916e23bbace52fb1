package com.s.cv

import com.sdk.checkcontext.ContactlessSettings

/** Whether the transaction is domestic ([matched]: the card's country is the terminal's) and the card's contactless settings. */
class ToggleContext(@JvmField val matched: Boolean, @JvmField val settings: ContactlessSettings)
