package com.stripe.cots.common

import com.stripe.time.Clock
import kotlinx.coroutines.CoroutineScope

/** Made by [ExpiringValueFactory_Factory] from the app's scope and clock. */
class ExpiringValueFactory(private val appScope: CoroutineScope, private val clock: Clock)
