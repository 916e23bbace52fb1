package com.torvanix.app.glasses.provider

/**
 * Suspends until the BLE media import deferred is completed and returns its value.
 */
internal suspend fun awaitImportedMedia(
    deferred: kotlinx.coroutines.CompletableDeferred<HK15GlassesProvider.ImportedMedia?>,
): HK15GlassesProvider.ImportedMedia? = deferred.await()
