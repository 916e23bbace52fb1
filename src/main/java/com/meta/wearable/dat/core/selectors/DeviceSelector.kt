package com.meta.wearable.dat.core.selectors

/**
 * DeviceSelector is a selector for selecting which device to use for a given session.
 */
sealed interface DeviceSelector
