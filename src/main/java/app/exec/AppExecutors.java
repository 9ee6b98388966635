/*
 * Bundles three executors: disk work runs on one thread in submit order, network work runs on a
 * fixed pool of three threads, and main-thread work is posted through a Handler on the main
 * Looper. The public constructor builds these three, while the private one takes any executors.
 * Getters hand them out unchanged.
 */
package app.exec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private final Executor diskIoExecutor;
    private final Executor networkExecutor;
    private final Executor mainThreadExecutor;

    private AppExecutors(Executor diskIoExecutor, Executor networkExecutor,
                         Executor mainThreadExecutor) {
        this.diskIoExecutor = diskIoExecutor;
        this.networkExecutor = networkExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    public Executor getDiskIoExecutor() {
        return diskIoExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public AppExecutors() {
        // A fourth concurrent network task waits in the pool's queue until one of the three
        // threads is free.
        this(Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }

    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // handler.post always queues the command, so it runs later on the main thread, even
            // when called from the main thread.
            handler.post(command);
        }
    }
}
