/*
 * Base fragment that adds helpers for launching activities, passing results back, showing toasts,
 * colouring the status bar and a permission hook. Every launch goes through startActivityForResult
 * with the single REQUEST_CODE. A result set by setResultObject uses that same code as its result
 * code and stores the object under OBJECT_TAG, which is the pair getResultObject checks before it
 * reads the extra. The MenuPermissionHolder instance is taken at construction and handed to
 * onPermissionsLoaded once the host activity is created.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListBean;

import java.io.Serializable;
import java.util.List;

import app.dialog.ToastDialog;

import app.util.AppResources;
import app.util.MenuPermissionHolder;

public abstract class BaseFragment extends Fragment {
    /**
     * Serves as the request code of every launch here and as the result code that setResultObject
     * sets, so one value ties both sides together.
     */
    private static final int REQUEST_CODE = 10015;
    private static final String OBJECT_TAG = "OBJECT_TAG";

    private final MenuPermissionHolder permissions;

    public BaseFragment() {
        permissions = MenuPermissionHolder.getInstance();
    }

    protected void showWaitMessage() {
        showMessageRes(R.string.wait_program);
    }

    protected void goBack() {
        FragmentActivity fragmentActivity = getActivity();
        // Skips the back press when the fragment is detached or the activity is already finishing.
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            fragmentActivity.onBackPressed();
        }
    }

    public void startActivityWithExtra(Class<?> target, Serializable obj, String tag) {
        Intent intent = new Intent(getContext(), target);
        // The extra is stored under the caller's tag, not OBJECT_TAG; when both arguments are
        // null, as from startActivityClass, no extra is added.
        if (obj != null || tag != null) {
            intent.putExtra(tag, obj);
        }
        this.startActivityForResult(intent, REQUEST_CODE);
    }

    protected void finishActivity() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    protected void setStatusBarStyle(boolean isWhiteStatusBar) {
        try {
            // Status bar colouring needs API 21 or later, so on older versions the call does
            // nothing; any exception below is printed and swallowed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Window window = activity.getWindow();
                // This flag must be set for setStatusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                if (isWhiteStatusBar) {
                    window.setStatusBarColor(Color.WHITE);
                } else {
                    window.setStatusBarColor(AppResources.getColor(R.color.app_theme));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the subclass hook after the activity exists, so overrides may touch the activity.
        onPermissionsLoaded(permissions);
    }

    protected void onPermissionsLoaded(MenuPermissionHolder permissions) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Serializable getResultObject(int requestCode, int resultCode, Intent data) {
        // Returns the object only for a launch made here that came back through setResultObject; a
        // plain setResultCode result, or any other request code, yields null.
        if (data != null && requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            return data.getSerializableExtra(OBJECT_TAG);
        } else {
            return null;
        }
    }

    protected boolean isStarted() {
        // True in the STARTED and RESUMED states, false while only created or once stopped.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected void setResultCode(int resultCode) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(resultCode);
        }
    }

    protected void setResultObject(Serializable obj) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent data = new Intent();
            data.putExtra(OBJECT_TAG, obj);
            activity.setResult(REQUEST_CODE, data);
        }
    }

    protected <T> void setResultList(List<T> data) {
        // Lists are wrapped in a ListBean so they travel as one Serializable under OBJECT_TAG.
        setResultObject(new ListBean<>(data));
    }

    public void startActivityIntent(Intent intent) {
        this.startActivityForResult(intent, REQUEST_CODE);
    }

    public void startActivityClass(Class<?> target) {
        this.startActivityWithExtra(target, null, null);
    }

    protected void showMessageRes(int resId) {
        ToastDialog.showMessageRes(getContext(), resId);
    }

    protected void showMessage(String text) {
        ToastDialog.showMessage(getContext(), text);
    }

    protected void showMessageWithDismiss(String text, DialogInterface.OnDismissListener listener) {
        ToastDialog.showMessageWithDismiss(getContext(), text, listener);
    }
}
