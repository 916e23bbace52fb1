/*
 * Feeds a SignatureView a down, a batched move and an up event, and collects the point lists its
 * handler receives. Each event yields one list, except the up, which adds none. A down gives a
 * MoveTo and a LineTo at the same point, and a move gives a LineTo for its historical point and
 * then its current point. Once allowInput is false, a touch is refused and nothing is added.
 */
package com.s.gr

import android.app.Application
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignatureViewTest {
    @Test fun strokesComeBackAsTheSignaturesPoints() {
        val view = SignatureView(kitContext())
        val signature = mutableListOf<List<SvgDataPoint>>()
        view.setSvgDataPointHandler { signature += it }

        // A down at (10, 20) is expected to produce MoveTo and LineTo at that same point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        val move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 15f, 25f, 0)
        // After addBatch, (15, 25) becomes the historical point and (30, 35) the current one; both
        // come back as LineTo, in that order.
        move.addBatch(20, 30f, 35f, 1f, 1f, 0)
        view.dispatchTouchEvent(move)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 30f, 35f, 0))

        assertEquals(listOf(
            listOf(SvgDataPoint(SvgCommand.MoveTo, 10f to 20f), SvgDataPoint(SvgCommand.LineTo, 10f to 20f)),
            listOf(SvgDataPoint(SvgCommand.LineTo, 15f to 25f), SvgDataPoint(SvgCommand.LineTo, 30f to 35f)),
        ), signature)

        view.allowInput = false
        assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(40, 40, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        // The count stays at 2, so neither the up earlier nor the refused down added a list.
        assertEquals(2, signature.size)
    }
}
