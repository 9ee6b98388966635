package app.util;

import android.content.Context;

import app.config.ApiConfig;

import com.welbelor.jdxs.module.web.WebActivity;

/**
 * Opens the privacy policy page in the app's web screen.
 */
public class WebNavigator {
    public static void open(Context context) {
        // The page sits on the API host, so changing ApiConfig.HOST moves it too.
        WebActivity.start(context, ApiConfig.HOST + "/privacy.html");
    }
}
