package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.types.DeviceIdentifier

/** Selector that selects a specific device by its identifier. */
class SpecificDeviceSelector(
    /** The identifier of the device to use for the session. */
    deviceId: DeviceIdentifier
) : DeviceSelector
