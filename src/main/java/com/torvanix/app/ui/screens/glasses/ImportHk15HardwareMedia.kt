/*
 * Imports the latest HK15 media into cache by delegating to the provider; the result may be null.
 */
package com.torvanix.app.ui.screens.glasses

import com.torvanix.app.glasses.provider.HK15GlassesProvider

/** HK15 hardware media import */
internal suspend fun AIInspectionViewModel.importHk15HardwareMedia(hk15Provider: HK15GlassesProvider): HK15GlassesProvider.ImportedMedia? {
    return hk15Provider.importLatestMediaToCache()
}
