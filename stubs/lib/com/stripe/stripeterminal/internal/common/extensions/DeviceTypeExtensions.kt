// Stand-in for the payment terminal SDK's DeviceTypeExtensions (not in the tree, not served): which device
// types are mobile (mPOS) readers, and which of them are made for the partner platform.
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.DeviceType

object DeviceTypeExtensions {
    fun isMposDevice(deviceType: DeviceType): Boolean =
        deviceType == DeviceType.MOBILE_READER || deviceType == DeviceType.SHOPIFY_MOBILE_READER

    fun isShopifyDevice(deviceType: DeviceType): Boolean = deviceType == DeviceType.SHOPIFY_MOBILE_READER

    @JvmName("isMposDeviceType")
    fun DeviceType.isMposDevice(): Boolean = isMposDevice(this)
}
