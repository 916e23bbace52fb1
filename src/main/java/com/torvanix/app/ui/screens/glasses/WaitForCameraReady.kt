/*
 * Polls every 250 ms until the camera is ready, with no timeout of its own.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.MetaGlassesProvider

import kotlinx.coroutines.delay

internal suspend fun waitForCameraReady(provider: MetaGlassesProvider) {
    while (!provider.isCameraReady()) {
        delay(250)
    }
}
