/*
 * Splash screen that works out how the app was opened, resets session state and, after at least
 * one second, moves to the login screen. onCreate inspects the intent: a view intent whose URI
 * carries a billId and messageNumber "100" has its query parameters stored as JSON in
 * LocalRepository before the usual setup, and a launcher start over an existing task simply
 * finishes. setupView shows the layout, logs out, starts services and hands cleanup to a disk I/O
 * thread, whose loadDataAndNavigate schedules the switch to LoginActivity on the main thread.
 */
package com.welbelor.jdxs.module.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.open.BillOpenBean;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.BillData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.TSApplication;
import com.welbelor.jdxs.module.base.BaseActivity;
import com.welbelor.jdxs.module.login.LoginActivity;

import app.config.Logger;
import app.util.GsonUtils;
import app.util.LogoutHelper;
import app.exec.ThreadUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 欢迎页
 *
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        if(null != action) {
            if (action.equals(Intent.ACTION_VIEW)) {//打开单据
                Uri uri = intent.getData();

                if(null != uri) {
                    String billId = uri.getQueryParameter("billId");
                    String billtype = uri.getQueryParameter("billtype");
                    String userId = uri.getQueryParameter("userId");
                    String status = uri.getQueryParameter("status");
                    String messageNumber = uri.getQueryParameter("messageNumber");
                    // Only messageNumber "100" with a non-empty billId is stored; any other link
                    // falls through to the plain setupView at the end, so the app opens without a
                    // stored bill.
                    if (!TextUtils.isEmpty(billId) && "100".equals(messageNumber)) {
                        BillOpenBean billOpenBean = new BillOpenBean();
                        billOpenBean.billId = billId;
                        billOpenBean.billtype = billtype;
                        billOpenBean.userId = userId;
                        billOpenBean.status = status;
                        billOpenBean.messageNumber = messageNumber;
                        LocalRepository.getInstance().setBillOpenJson(GsonUtils.toJson2(billOpenBean));
                        setupView();
                        return;
                    }
                }


            } else {//点击桌面图标打开应用
                // When this activity is not the root of its task and came from the launcher icon,
                // other activities already sit below it, so finishing returns the user to them
                // instead of restarting the welcome flow.
                if (!isTaskRoot()) {
                    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                        finish();
                        return;
                    }
                }
            }
        }
        setupView();
    }



    private void setupView() {
        setContentView(R.layout.welcome_activity);
        LogoutHelper.logout();
        initAppAndLoad();
    }


    private void initAppAndLoad() {
        TSApplication.getInstance().initServices();
        ThreadUtil.runOnDiskIo(this::loadDataAndNavigate);
    }


    private void loadDataAndNavigate(){
        long startTime = System.currentTimeMillis();

        UserData repository = UserData.getInstance();
        UserEntity user = repository.currentUser();
        // If the current user is not marked to be remembered, every stored user is deleted, not
        // just the current one.
        if(null != user && !user.isRemember()){
            repository.deleteAllUsers();
        }

        LocalRepository.getInstance();
        BillData billData = BillData.getInstance();
        billData.deleteBill();

        long duration = System.currentTimeMillis() - startTime;

        // Pads the splash to one second: cleanup taking 300 ms gives a delay of 700 ms, while 1200
        // ms gives 0.
        long delayMillis = 0;
        if(duration < 1000){
            delayMillis = 1000 - duration;
        }

        Logger.info("Login delayMillis=" + delayMillis);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs its task on its own background thread, so navigation is posted
                // back to the main thread.
                ThreadUtil.runOnMainThread(() -> navigateToLogin());
            }

            private void navigateToLogin(){
                LoginActivity.startWithAnimation(WelcomeActivity.this);
            }

        }, delayMillis);
    }
}
