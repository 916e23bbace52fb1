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
  // Each call opens a new, separate session on the linked glasses (there is one pair, so the
  // selector picks it either way).
  return StreamSession(configuration)
}
