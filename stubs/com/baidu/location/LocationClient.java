// Stand-in for the Baidu location SDK (not served on Maven Central), written from the project's calls.
// There is no positioning service: start() hands the registered listeners one fixed location.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The one location this stand-in reports (BD09LL). */
    public static final BDLocation FIXED_LOCATION = new BDLocation(39.915119, 116.403963);

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignored here; the real client follows its scan span and coordinate type.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(FIXED_LOCATION);
        });
    }

    public void stop() {
        started = false;
    }
}
