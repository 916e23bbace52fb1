/*
 * Captures a handwritten signature: touches are appended to one Path, which is drawn with a round
 * stroke over a solid fill, and each touch batch is also reported as SVG data points. A down event
 * starts a new subpath with MoveTo plus a zero-length LineTo; move events append every historical
 * sample and then the current one as LineTo. After each handled event, the handler gets a copy of
 * only that event's points and the buffer is cleared. Other actions, or any touch while allowInput
 * is false, return false without reporting.
 */
package com.s.gr

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.stripe.core.stripeterminal.log.AndroidLog
import com.stripe.cots.R

/**
 * View to draw a signature on.
 */
public class SignatureView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
  ) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val path = Path()
    private val strokeWidth = resources.getDimension(R.dimen.signature_capture_stroke_width)
    // Fill drawn under the path on every onDraw.
    private var backgroundColor = -0x1
    private var strokeColor = -0x1000000
    // Round join and cap give smooth corners and a visible dot for a single tap.
    private val paint =
      Paint().apply {
        isAntiAlias = true
        isDither = true
        color = strokeColor
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@SignatureView.strokeWidth
      }

    // data points collected for the current touch event and the handler that receives them
    private var points = mutableListOf<SvgDataPoint>()
    // Does nothing until setSvgDataPointHandler is called.
    private var pointHandler: (List<SvgDataPoint>) -> Unit = {}

    /**
     * Whether signature is allowed or not.
     */
    public var allowInput: Boolean = true

    override fun onDraw(canvas: Canvas) {
      super.onDraw(canvas)
      // Filling the whole canvas first stops earlier frames from showing through.
      canvas.drawColor(backgroundColor)
      canvas.drawPath(path, paint)
    }

    /**
     * Sets the point handler, which receives the SVG data points as the signature is drawn.
     */
    public fun setSvgDataPointHandler(handler: (List<SvgDataPoint>) -> Unit) {
      pointHandler = handler
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
      // Returning false leaves the touch unconsumed for parent views.
      if (!allowInput) {
        return false
      }

      val x = event.x
      val y = event.y

      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          points.add(SvgDataPoint(SvgCommand.MoveTo, x to y))
          // A zero-length segment makes a tap without movement still draw a dot with the round
          // cap.
          points.add(SvgDataPoint(SvgCommand.LineTo, x to y))
          path.moveTo(x, y)
          path.lineTo(x, y)
        }

        // The system batches samples between events into the history; replaying them keeps fast
        // strokes from turning into straight chords.
        MotionEvent.ACTION_MOVE -> {
          // gather the historical points of this motion
          // followed by the current position
          (0..<event.historySize)
            .map { historyIndex ->
              event.getHistoricalX(historyIndex) to event.getHistoricalY(historyIndex)
            }.plus(x to y)
            .forEach { (x, y) ->
              points.add(SvgDataPoint(SvgCommand.LineTo, x to y))
              path.lineTo(x, y)
            }
        }

        else -> {
          // ACTION_UP, ACTION_CANCEL and every other action end up here: nothing is reported, and
          // the event is not consumed.
          AndroidLog.d("DrawingView", "ignoring event $event")
          return false
        }
      }

      // toList passes a copy, so clearing the buffer next does not empty the handler's list.
      pointHandler(points.toList())
      points.clear()
      // Redraws so the new segments appear.
      invalidate()
      return true
    }
  }
