// Stand-in for the payment terminal SDK's ReaderDeviceInfoFactory (not in the tree, not served): the device info
// sent with a reader's activation. DeviceInfo is carried whole (the tree reads none of its fields), so it
// holds nothing of the reader.
package com.stripe.stripeterminal.internal.common.deviceinfo

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.stripeterminal.external.models.Reader

class ReaderDeviceInfoFactory {
    fun create(reader: Reader): DeviceInfo = DeviceInfo()
}
