// Stand-in for the payment terminal SDK's SettingsRepository (not in the tree, not served): the settings the
// reader was given, here its local payment method configuration.
package com.stripe.transaction

import com.stripe.proto.model.config.LpmConfig

class SettingsRepository(private val lpmConfig: LpmConfig = LpmConfig()) {
    fun getLpmConfig(): LpmConfig = lpmConfig
}
