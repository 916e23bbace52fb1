// Stand-in for the Google Places SDK's attribution position (the SDK is not in the build).
package com.google.android.libraries.places.widget.model

enum class AttributionPosition { TOP, BOTTOM }
