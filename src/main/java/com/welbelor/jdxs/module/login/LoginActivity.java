/*
 * Shows the login screen and, until the privacy policy is accepted, a privacy dialog over it. The
 * start methods encode two options as integer sentinels in extras, checkLaunchable reads them into
 * finishAction and autoAction, and createContentFragment turns each into a boolean for
 * LoginFragment. The activity also handles the dialog's button tags in onConfirm and stores
 * acceptance in LocalRepository.
 */
package com.welbelor.jdxs.module.login;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseFragment;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.module.base.activity.ContainerActivity;

import app.listener.DialogConfirmCallback;

import login.LoginFragment;

import app.dialog.ThreeButtonDialog;

import app.util.WebNavigator;
import app.util.DialogHelper;
import app.util.AppResources;

public class LoginActivity extends ContainerActivity implements DialogConfirmCallback<String> {

    /**
     * 0 means the option is off; only the exact sentinel turns it on.
     */
    private int finishAction = 0;
    private int autoAction = 0;

    /**
     * FLAG_ACTIVITY_CLEAR_TASK is set together with FLAG_ACTIVITY_NEW_TASK; the two flags 10010 and
     * 10011 are sentinels that createContentFragment compares against exactly.
     */
    public static void start(Context context, boolean setFinishAction, boolean setAutoAction) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Each extra is written only when its flag is set, so a false argument leaves getIntExtra
        // at its default of 0. For example, start(ctx, true, false) ends in
        // LoginFragment.newInstance(true, false).
        if (setFinishAction) {
            intent.putExtra("LOGIN_FINISH_ACTION", 10010);
        }
        if (setAutoAction) {
            intent.putExtra("LOGIN_AUTO_ACTION", 10011);
        }
        context.startActivity(intent);
    }

    /**
     * Unlike start, this sets no task flags and always turns both options on, and it finishes the
     * calling activity right after launching with the fade animation.
     */
    public static void startWithAnimation(FragmentActivity fragment) {
        ActivityOptions compat = ActivityOptions.makeCustomAnimation(fragment, R.anim.fade_in, R.anim.fade_out);
        Intent intent = new Intent(fragment, LoginActivity.class);
        intent.putExtra("LOGIN_FINISH_ACTION", 10010);
        intent.putExtra("LOGIN_AUTO_ACTION", 10011);
        fragment.startActivity(intent, compat.toBundle());
        fragment.finish();
    }

    @Override
    protected boolean checkLaunchable() {
        Intent intent = getIntent();
        if (intent != null) {
            finishAction = intent.getIntExtra("LOGIN_FINISH_ACTION", 0);
            autoAction = intent.getIntExtra("LOGIN_AUTO_ACTION", 0);
        }
        // Always true: unlike the other containers, this does not call super.checkLaunchable(), and
        // missing extras simply leave both actions at 0.
        return true;
    }

    @Override
    protected BaseFragment createContentFragment() {
        // The dialog is created only while acceptance is not yet stored, and the fragment is
        // returned in either case.
        if (!LocalRepository.getInstance().getPrivacyPolicy()) {
            ThreeButtonDialog.create(this, AppResources.getString(R.string.privacy_policy_title), AppResources.getString(R.string.privacy_policy_content),
                    R.string.quit, R.string.read, R.string.agree,
                    this, this, this);
        }
        return LoginFragment.newInstance(finishAction == 10010, autoAction == 10011);
    }

    // Privacy dialog buttons: "1" quit, "2" read, "3" agree
    @Override
    public void onConfirm(Dialog dialog, String tag) {
        switch (tag) {
            case "3":
                // Only the agree button stores acceptance and dismisses the dialog. Read calls
                // WebNavigator.open and leaves the dialog shown, quit finishes the activity, and
                // any other tag does nothing.
                LocalRepository.getInstance().setPrivacyPolicy(true);
                DialogHelper.dismissSafely(dialog);
                break;
            case "2":
                WebNavigator.open(this);
                break;
            case "1":
                finish();
                break;
        }
    }
}
