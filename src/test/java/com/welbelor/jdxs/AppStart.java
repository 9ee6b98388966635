package com.welbelor.jdxs;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.savePng;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;

import android.app.Activity;
import android.app.Dialog;

import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.main.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.main.MainFragment;

/**
 * The start command (README): launches the app under Robolectric and goes through its own flow,
 * welcome → login (privacy agreed, mock account) → main screen, printing what each screen shows and
 * saving a PNG of it under target/screens. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Prints the screen's visible texts and writes its PNG under target/screens, named by the
     * step, so a later run overwrites the earlier picture.
     */
    private static void show(String name, Activity activity) throws Exception {
        System.out.println("==== " + name + " (" + activity.getClass().getSimpleName() + ") ====");
        System.out.println(visibleTexts(activity));
        File png = new File("target/screens/" + name + ".png");
        savePng(activity, png);
        System.out.println("(saved " + png + ")");
    }

    @Test
    public void start() throws Exception {
        LoginActivity login = startToLogin();
        AppTestSupport.loginBinding(login);
        show("login", login);

        // The privacy dialog may be missing or already closed, so only a showing one is agreed to,
        // through its right button, before the fields are typed.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.rightTV).performClick();
        }
        typeLogin(login, PHONE, PASSWORD);

        // Login leaves the main screen as a started intent; this waits for that start and only
        // then brings the screen up.
        MainActivity main = nextActivity(MainActivity.class);
        page(main, MainFragment.class);
        show("main", main);
    }
}
