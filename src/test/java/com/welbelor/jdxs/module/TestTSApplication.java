package com.welbelor.jdxs.module;

import com.welbelor.jdxs.AppTestSupport;

/**
 * The application Robolectric creates for each test (it takes the class named Test + the manifest's
 * application class): the previous test's singletons are dropped first, so a crash tag that one of its
 * late background threads left in the old preferences can't send this start into the crash restore.
 */
public class TestTSApplication extends TSApplication {
    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so the start never sees a crash tag left by the previous
        // test.
        AppTestSupport.reset();
        super.onCreate();
    }
}
