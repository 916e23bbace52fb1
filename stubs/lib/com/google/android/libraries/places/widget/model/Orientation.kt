// Stand-in for the Google Places SDK's widget orientation (the SDK is not in the build).
package com.google.android.libraries.places.widget.model

enum class Orientation { VERTICAL, HORIZONTAL }
