/*
 * Shows or hides the fragment's bottom border as its list scrolls. The border is hidden once the
 * list can scroll no further down. While more content lies below, it is shown only if the
 * orientation is vertical and the fragment's zza() returns BOTTOM.
 */
package com.google.android.libraries.places.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation

class zzax internal constructor(
        private val zza: PlaceSearchFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // canScrollVertically(1) asks about scrolling downward, so false means the end of the list
        // is reached or the content fits on screen.
        if (!recyclerView.canScrollVertically(1)) {
            val view: View? = zza.requireView().findViewById(R.id.place_search_border_bottom)
            if (view != null) {
                view.visibility = View.GONE
            }
        } else {
            // A null value throws the same exception as reading an unset lateinit property, so
            // this branch stops there and leaves the border unchanged.
            val orientation: Orientation = PlaceSearchFragment.zzc(zza)
                    ?: throw UninitializedPropertyAccessException("lateinit property orientation has not been initialized")
            if (orientation == Orientation.VERTICAL
                    && zza.zza() == AttributionPosition.BOTTOM) {
                val view: View? = zza.requireView().findViewById(R.id.place_search_border_bottom)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
