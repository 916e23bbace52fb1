// Stand-in for the Google Places SDK's resource ids (the SDK is not in the build): the one id that
// the places widget class in the tree looks up.
package com.google.android.libraries.places;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int place_search_border_bottom = 0x7f0b0300;

        private id() {
        }
    }
}
