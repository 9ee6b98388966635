/*
 * The application singleton, holding a lazily created Volley request queue and the app executors.
 * onCreate stores the instance and registers the crash reporter. When LocalRepository reports its
 * flag, onCreate also clears the flag and starts the map SDK, queue and repository. It then
 * restores the saved session on a background thread and blocks until the settings are loaded.
 */
package com.welbelor.jdxs.module;

import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.SettingData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;

import app.api.LoginApi;
import app.config.ApiConfig;
import app.config.Logger;
import app.crash.CrashReporter;
import app.exec.AppExecutors;
import app.exec.ThreadUtil;

public class TSApplication extends Application {

    private RequestQueue requestQueue;
    private AppExecutors cacheManager;

    private static TSApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized TSApplication getInstance() {
        return instance;
    }

    /**
     * Restores a session only for a stored user that has a name. It loads that user's settings by
     * name, polls the login status once with the stored token and no error callback, and posts the
     * token service start to the main thread.
     */
    private static void restoreSession() {
        UserEntity userEntity = UserData.getUserInfo();

        if (userEntity != null && userEntity.getName() != null) {
            SettingData.getSettingInfo(userEntity.getName());
            LoginApi.getInstance().pollLoginStatus(userEntity.getAccessToken(), null);
            ThreadUtil.runOnMainThread(UpdateTokenService::startUpdateService);
        }
    }

    /**
     * A null or empty tag falls back to "TSApplication", which is the tag that
     * cancelDefaultRequests cancels.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? "TSApplication" : tag);

        VolleyLog.d("Adding request to queue: %s", req.getUrl());

        getRequestQueue().add(req);
    }

    public void cancelDefaultRequests() {
        if (requestQueue != null) {
            requestQueue.cancelAll("TSApplication");
        }
    }

    public void cancelRequests(Object tag) {
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public AppExecutors getCacheManager() {
        return cacheManager;
    }

    /**
     * Created on first use with the application context, so later calls share one queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * ApiConfig.errorCount and retryCount receive the screen width and height in pixels, logged as
     * for example 1080*2340. The request queue and DataRepository are created here so they exist
     * before the session is restored.
     */
    public void initServices() {
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ApiConfig.errorCount = displayMetrics.widthPixels;
        ApiConfig.retryCount = displayMetrics.heightPixels;
        Logger.errorWithTag("Screen_size", ApiConfig.errorCount + "*" + ApiConfig.retryCount);

        getRequestQueue();
        DataRepository.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getInstance works for everything that follows, including the
        // background session restore.
        instance = this;
        CrashReporter.create().register();
        cacheManager = new AppExecutors();

        // The flag is cleared before services start, so a later launch takes this path again only
        // if the flag is set again.
        if (LocalRepository.getInstance().isCrash()) {
            LocalRepository.getInstance().removeCrashTag();

            initServices();

            ThreadUtil.runOnHighPriorityThread(TSApplication::restoreSession);

            // Blocks onCreate, checking every 200 ms, until SettingData.getSetting() returns
            // non-null; an interrupt ends the wait early.
            try {
                // wait until the settings have been loaded
                while (SettingData.getSetting() == null) {
                    Thread.sleep(200);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
