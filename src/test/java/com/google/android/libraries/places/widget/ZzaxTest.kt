/*
 * Drives the scroll listener returned by zzax against a fragment whose view holds a bottom border,
 * and checks when that border is hidden or shown. BorderedSearch supplies a minimal view tree
 * holding only the border. ScrollList fixes what canScrollVertically answers. Each onScrolled
 * result therefore depends only on the scroll direction, whether the list can scroll further, and
 * the fragment's orientation and attribution position.
 */
package com.google.android.libraries.places.widget

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZzaxTest {
    class BorderedSearch : PlaceSearchFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { addView(View(context).apply { id = R.id.place_search_border_bottom }) }
    }

    /**
     * The same answer is given for both directions, so more alone decides whether the list can
     * still scroll.
     */
    class ScrollList(context: Context, private val more: Boolean) : RecyclerView(context) {
        override fun canScrollVertically(direction: Int) = more
    }

    @Test fun theBottomBorderHidesAtTheEndAndShowsForAVerticalListWithBottomAttribution() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BorderedSearch()
        // commitNow attaches the fragment at once, so requireView below already finds the border.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val border = fragment.requireView().findViewById<View>(R.id.place_search_border_bottom)!!
        val listener = zzax(fragment)

        // A downward scroll on a list that cannot scroll further hides the border.
        listener.onScrolled(ScrollList(activity, false), 0, 10)
        assertEquals(View.GONE, border.visibility)
        // An upward scroll with more content left reads the fragment's orientation, which has not
        // been set yet, so the listener throws instead of changing the border.
        assertThrows(UninitializedPropertyAccessException::class.java) { listener.onScrolled(ScrollList(activity, true), 0, -10) }

        fragment.orientation = Orientation.HORIZONTAL
        // A horizontal layout keeps the border hidden even while the list can still scroll.
        listener.onScrolled(ScrollList(activity, true), 0, -10)
        assertEquals(View.GONE, border.visibility)
        fragment.orientation = Orientation.VERTICAL
        fragment.attributionPosition = AttributionPosition.BOTTOM
        // Only a vertical list with the attribution at the bottom shows the border while more
        // content remains.
        listener.onScrolled(ScrollList(activity, true), 0, -10)
        assertEquals(View.VISIBLE, border.visibility)
    }
}
