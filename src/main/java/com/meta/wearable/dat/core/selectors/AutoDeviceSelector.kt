package com.meta.wearable.dat.core.selectors

/** Selector that automatically selects a device. */
class AutoDeviceSelector : DeviceSelector
