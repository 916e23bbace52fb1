/*
 * Binds the amount screen with three tip options and lays it out at 1080×1920, so that the
 * RecyclerView creates a row for each one. The test then checks the third row's label and content
 * description, and that tapping it reports that option. After notifyDataSetChanged, with no layout
 * in between, the same tap reports nothing.
 */
package com.s.gk

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import com.s.gr.kitContext
import com.s.selection.SelectionItem
import com.s.selection.SelectionOptions
import com.sdk.databinding.AmountBinding
import com.sdk.databinding.OptionSelectionListItemBinding
import com.stripe.cots.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionSelectionListTest {
    @Test fun theListShowsEachOptionAndReportsTheOneTapped() {
        val root = LayoutInflater.from(kitContext()).inflate(R.layout.stripe_terminal_amount, null)
        val binding = AmountBinding.bind(root)
        // Each option becomes an Application item whose index is its position: 0, 1 and 2.
        val options = listOf("No tip", "10%", "15%").mapIndexed { i, s ->
            SelectionItem.Application(SelectionOptions.SelectionOption(s), i)
        }
        var picked: SelectionItem? = null
        AmountSelectionBinder.bind(binding, SelectionOptions.Header, null, options, false, {}, { picked = it })
        // Measure and layout must happen here; without them the RecyclerView has no child rows to
        // inspect, and childCount would be 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)

        val list = binding.selections.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selection_list)!!
        assertEquals(3, list.childCount)
        val third = OptionSelectionListItemBinding.bind(list.getChildAt(2)).itemButton
        assertEquals("15%", third.getButton().text.toString())
        // The content description carries the zero-based position, so the third row is
        // item_button2.
        assertEquals("item_button2", third.contentDescription)
        third.performClick()
        assertEquals(options[2], picked)
        // A tap between a data change and the next layout has no position and picks nothing.
        list.adapter!!.notifyDataSetChanged()
        // picked is cleared so that the next assertion can only pass if this tap reports nothing.
        picked = null
        third.performClick()
        assertEquals(null, picked)
    }
}
