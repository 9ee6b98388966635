/*
 * Static helpers for choosing where a Runnable runs. Main, disk and network work goes through the
 * AppExecutors returned by TSApplication.getInstance().getCacheManager(), looked up on every call.
 * The other three helpers each start a new, unpooled Thread at default, maximum or minimum
 * priority.
 */
package app.exec;

import com.welbelor.jdxs.module.TSApplication;

public class ThreadUtil {
    private static AppExecutors getAppExecutors() {
        // Looked up on every call, so the application instance must exist before any pooled helper
        // is used.
        return TSApplication.getInstance().getCacheManager();
    }

    public static void runOnMainThread(final Runnable runnable) {
        getAppExecutors().getMainThreadExecutor().execute(runnable);
    }

    public static void runOnDiskIo(final Runnable runnable) {
        getAppExecutors().getDiskIoExecutor().execute(runnable);
    }

    public static void runOnNewThread(final Runnable runnable) {
        // Each call creates one more thread, with no limit or reuse.
        new Thread(runnable).start();
    }

    public static void runOnHighPriorityThread(final Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    public static void runOnLowPriorityThread(final Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    public static void runOnNetwork(final Runnable runnable) {
        getAppExecutors().getNetworkExecutor().execute(runnable);
    }
}
