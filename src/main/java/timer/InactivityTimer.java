/*
 * Finishes the activity after five minutes without a call to onActivity. Each call removes the
 * pending finish task and posts it again on a main-thread handler; cancel and shutdown only remove
 * it.
 */
package timer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanner after five minutes without a scan.
 */
public class InactivityTimer {
    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // One Runnable instance is kept so that removeCallbacks can find and remove the exact task
        // that was posted.
        this.finishTask = activity::finish;
    }

    public void start() {
        onActivity();
    }

    public void onActivity() {
        cancel();
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void cancel() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        cancel();
    }
}
