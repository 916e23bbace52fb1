/*
 * A full-screen view that draws a bitmap and passes touches from one pointer at a time to its
 * GuardActivity as queued events with wall-clock timestamps. Code 1 marks down, 3 move and 2 up or
 * cancel. On every touch it also queues an error code for each failed check: the window is
 * obscured, FLAG_SECURE is missing, or developer mode, screenshots or accessibility are enabled.
 */
package guard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

class TouchGuardView extends View {

    private GuardActivity activity;
    private Bitmap renderSurface;
    private long timeOffset;
    private Point screenSize;
    private boolean paused = false;

    public void setRenderSurface(Bitmap renderSourface) {
        // An immutable copy is stored, so later changes to the caller's bitmap do not show until
        // it is set again.
        this.renderSurface = renderSourface.copy(renderSourface.getConfig(), false);
        invalidate();
    }

    private Integer activePointer = null;


    @Override
    protected void onDraw(Canvas canvas) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<Rect> exclude = new ArrayList<>();
            // These bands keep the left and right eighths of the screen from system back gestures.
            // On a 1080-pixel-wide screen they are x 0 to 135 and x 945 to 1080.
            exclude.add(new Rect(0, 0, GuardActivity.getScreenSize().x / 8, GuardActivity.getScreenSize().y));
            exclude.add(new Rect(GuardActivity.getScreenSize().x - (GuardActivity.getScreenSize().x / 8), 0, GuardActivity.getScreenSize().x, GuardActivity.getScreenSize().y));
            setSystemGestureExclusionRects(exclude);
        }

        canvas.drawBitmap(renderSurface, 0, 0, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Event times use the uptime clock, and adding the offset from the constructor turns them
        // into wall-clock milliseconds.
        long timestamp = event.getEventTime() + timeOffset;

        if ((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0 ||
                (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0
        ) {
            postEvent((((event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) ? GuardError.TEE_ERROR_WINDOW_OBSCURED : GuardError.TEE_ERROR_WINDOW_PARTIALLY_OBSCURED).getCode(), 0, 0, timestamp);
        }

        // The checks run before any touch handling, so a single touch can queue several error
        // events ahead of its own event.
        activity.refreshState();

        if (!GuardActivity.isFlagSecure(activity)) {
            postEvent(GuardError.TEE_ERROR_FLAG_SECURE_DISABLED.getCode(), 0, 0, timestamp);
        }
        if (!GuardActivity.isDeveloperModeDisabled(getContext())) {
            postEvent(GuardError.TEE_ERROR_DEVELOPER_MODE_ENABLED.getCode(), 0, 0, timestamp);
        }
        if (!GuardActivity.isScreenshotDisabled(getContext())) {
            postEvent(GuardError.TEE_ERROR_SCREENSHOT_CAPABILITY_ENABLED.getCode(), 0, 0, timestamp);
        }
        if (!GuardActivity.isAccessibilityDisabled(getContext())) {
            postEvent(GuardError.TEE_ERROR_ACCESSIBILITY_ENABLED.getCode(), 0, 0, timestamp);
        }

        int pointerIndex = event.getActionIndex();
        int pointerId = event.getPointerId(pointerIndex);

        // Only the pointer that started the gesture is followed, and other pointers get false. For
        // ACTION_MOVE the action index is 0, so the id and coordinates here come from the first
        // pointer in the event.
        if (activePointer != null && activePointer != pointerId) {
            return false;
        }

        int action = event.getActionMasked();
        int xTouch = (int)event.getX(pointerIndex);
        int yTouch = (int)event.getY(pointerIndex);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                activePointer = pointerId;
                activity.queueEvent(1, xTouch, yTouch, timestamp);

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointer == null) {
                    return false;
                }

                activity.queueEvent(3, xTouch, yTouch, timestamp);

                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (activePointer == null) {
                    return false;
                }

                // Clearing the pointer lets the next down event, from any pointer, begin a new
                // gesture.
                activePointer = null;
                activity.queueEvent(2, xTouch, yTouch, timestamp);

                return true;
            }
        }

        return false;
    }

    /**
     * Updates screenSize and returns a new blank screen-sized bitmap. It does not replace the
     * drawn surface.
     */
    Bitmap getRenderSurface() {
        this.screenSize = GuardActivity.getScreenSize();
        return Bitmap.createBitmap(this.screenSize.x, this.screenSize.y, Bitmap.Config.ARGB_8888);
    }

    public TouchGuardView(GuardActivity context) {
        super(context);
        activity = context;

        screenSize = GuardActivity.getScreenSize();

        renderSurface =  Bitmap.createBitmap(this.screenSize.x, this.screenSize.y, Bitmap.Config.ARGB_8888);
        renderSurface.eraseColor(Color.WHITE);

        // This is the difference between the wall clock and uptime when the view was built, and it
        // is used for every touch timestamp.
        timeOffset = System.currentTimeMillis() - SystemClock.uptimeMillis();
    }

    void resume() {
        paused = false;
        // Dropping the tracked pointer stops a gesture cut off by a pause from blocking touches
        // after resume.
        activePointer = null;
        invalidate();
    }

    void destroy() {
        invalidate();
    }

    void pause() {
        paused = true;
        invalidate();
    }

    void postEvent(int evt,int x,int y, long  timestamp) {
        activity.queueEvent(evt, x, y, timestamp);
    }
}
