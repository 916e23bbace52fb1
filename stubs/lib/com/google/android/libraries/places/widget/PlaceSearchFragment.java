// Stand-in for the Google Places SDK's place search fragment (the SDK is not in the build): the
// members that the tree's scroll listener (zzax) reads, its orientation and attribution position.
package com.google.android.libraries.places.widget;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.widget.model.AttributionPosition;
import com.google.android.libraries.places.widget.model.Orientation;

public class PlaceSearchFragment extends Fragment {
    Orientation orientation;
    AttributionPosition attributionPosition = AttributionPosition.BOTTOM;

    /** The fragment's orientation, null until it is set. */
    static Orientation zzc(PlaceSearchFragment fragment) {
        return fragment.orientation;
    }

    /** Where the attribution is shown. */
    AttributionPosition zza() {
        return attributionPosition;
    }
}
