package com.google.maps.android.compose.utils.meta

/**
 * Holds the value used for providing attribution to Google Maps Platform.
 */
internal object AttributionId {
    /**
     * As a const, this string is inlined into every caller at compile time.
     */
    const val VALUE: String = "gmp_git_androidmapscompose_v8.1.0"
}
