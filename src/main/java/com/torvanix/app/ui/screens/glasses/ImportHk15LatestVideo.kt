/*
 * Delegates to the HK15 provider to copy its latest video into cache; the result may be null.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.HK15GlassesProvider

internal suspend fun AIInspectionViewModel.importHk15LatestVideo(hk15Provider: HK15GlassesProvider): HK15GlassesProvider.ImportedMedia? =
    hk15Provider.importLatestVideoToCache()
