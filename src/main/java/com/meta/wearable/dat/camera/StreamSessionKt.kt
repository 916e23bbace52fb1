@file:JvmName("StreamSessionKt")

package com.meta.wearable.dat.camera

import android.content.Context
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.DeviceSelector

public fun Wearables.startStreamSession(
    context: Context,
    deviceSelector: DeviceSelector,
    configuration: StreamConfiguration,
): StreamSession {
  // Context, selector and configuration are not read; each call returns a new, separate session.
  return StreamSession()
}
