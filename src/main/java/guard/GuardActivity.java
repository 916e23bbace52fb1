package guard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The secure touch screen: shows a TouchGuardView under FLAG_SECURE and queues its touches and the
 * guard errors it finds (GuardError codes as the event) for the native side, which reads them.
 */
public class GuardActivity extends Activity {
    private static Point screenSize = new Point();

    /** Queued events, each {event, x, y, timestamp}. */
    final List<long[]> events = new ArrayList<>();

    private TouchGuardView view;

    static void initGuard(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    static Point getScreenSize() {
        return screenSize;
    }

    static boolean isFlagSecure(GuardActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    static boolean isDeveloperModeDisabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 0;
    }

    /** Screenshots are off only for a screen whose window is FLAG_SECURE. */
    static boolean isScreenshotDisabled(Context context) {
        return context instanceof GuardActivity && isFlagSecure((GuardActivity) context);
    }

    static boolean isAccessibilityDisabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager == null || !manager.isEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initGuard(this);
        view = new TouchGuardView(this);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        view.resume();
    }

    @Override
    protected void onPause() {
        view.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        view.destroy();
        super.onDestroy();
    }

    /** Takes the screen's current size before a touch is checked. */
    void refreshState() {
        initGuard(this);
    }

    synchronized void queueEvent(int event, int x, int y, long timestamp) {
        events.add(new long[]{event, x, y, timestamp});
    }
}
