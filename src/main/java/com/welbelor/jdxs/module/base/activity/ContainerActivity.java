/*
 * Hosts one fragment, chosen by the subclass, in the container of container_activity. onCreate
 * first lets checkLaunchable veto the launch, then adds the fragment once the main looper goes
 * idle, and only on a fresh start. Scanner codes arrive either through onActivityResult with
 * request code 116 or directly through accept, and are passed to scanCallback.
 */
package com.welbelor.jdxs.module.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.listener.ValueConsumer;
import app.ui.BaseFragment;
import app.util.AppResources;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.base.BaseActivity;

public abstract class ContainerActivity extends BaseActivity implements ValueConsumer<String> {
    private ValueConsumer<String> scanCallback;

    /**
     * Called in onCreate before the content fragment is created. Overrides can read the intent
     * into fields here, or return false to finish at once.
     */
    protected boolean checkLaunchable() {
        return true;
    }

    @Override
    public void accept(String code) {
        // A code is passed on only while the activity is resumed, the code is non-empty and a
        // callback is set; line breaks are stripped first.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !TextUtils.isEmpty(code) && scanCallback != null)
            scanCallback.accept(AppResources.removeLineBreaks(code));
    }

    /**
     * Whether the screen shows a title. Subclasses may override it; the pages draw their own
     * title bars.
     */
    protected boolean isShowTitle() {
        return true;
    }

    protected abstract BaseFragment createContentFragment();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the barcode scanner
        if (requestCode == 116) {
            // A result with no data is dropped, and the RESULT_BARCODE extra goes through the
            // checks in accept.
            if (data != null)
                accept(data.getStringExtra("RESULT_BARCODE"));
        }else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.container_activity);

        if (!checkLaunchable()) {
            finish();
        }else {
            // Returning false removes the handler after its first run, so the fragment is added
            // only once.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    // On recreation the FragmentManager restores the existing fragment, so a new
                    // one is added only when there is no saved state.
                    if (savedInstanceState == null)
                        showFragment(createContentFragment());

                    return false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
