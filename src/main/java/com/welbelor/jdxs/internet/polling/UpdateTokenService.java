/*
 * A foreground service that keeps checking the login status. Its own thread repeatedly sleeps for
 * the stored user's polling interval and then calls LoginApi.pollLoginStatus with the stored
 * access token. Polling ends when no user is stored, when the poll's error callback fires, or when
 * the service is destroyed. The static helpers start and stop the service from anywhere through
 * the application instance. restartUpdateService also refreshes the local product name index
 * first.
 */
package com.welbelor.jdxs.internet.polling;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.entity.ProductIndexEntity;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.ProductIndexData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.TSApplication;

import java.util.List;

import app.api.LoginApi;
import app.api.ProductNameApi;
import app.exec.ThreadUtil;

import net.ResultCallback;

import androidx.core.app.NotificationCompat;

public class UpdateTokenService extends Service {

    private IBinder binder;

    private LoginApi pollingClient;
    /**
     * This flag is the polling loop's condition and the guard in onStartCommand. It starts true so
     * that the first start command launches the thread, and onPollError and onDestroy set it back
     * to true to end the loop.
     */
    private boolean stopped = true;
    private int startFlags;

    /**
     * Nothing happens when the application instance is not set yet, and any exception from
     * stopService is printed and swallowed.
     */
    public static void stopUpdateService() {
        Application app = TSApplication.getInstance();

        if (app != null) {
            try {
                app.stopService(new Intent(app, UpdateTokenService.class));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startUpdateService() {
        Application app = TSApplication.getInstance();

        if (app != null) {
            // From Android O on, the service is started with startForegroundService, which the
            // system pairs with the startForeground call made in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.startForegroundService(new Intent(app, UpdateTokenService.class));
            }else
                app.startService(new Intent(app, UpdateTokenService.class));
        }
    }

    /**
     * The product index is refreshed on a low-priority thread, and the service is started without
     * waiting for that refresh.
     */
    public static void restartUpdateService() {
        runLoadProductIndex();
        startUpdateService();
    }

    private NotificationCompat.Builder buildForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "channel_id";
            String CHANNEL_ONE_NAME = "channel_name";
            // On O and later a channel must exist before a foreground notification can be posted,
            // and the system accepts creating an existing channel id again.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canBypassDnd();//可否绕过，请勿打扰模式
            notificationChannel.enableLights(true);//闪光
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏时不显示通知
            notificationChannel.setLightColor(0xFFFF0000);//指定闪光是的灯光颜色
            notificationChannel.canShowBadge();//桌面launcher消息角标
            notificationChannel.enableVibration(true);//是否启用震动
            notificationChannel.getAudioAttributes();//获取系统通知响铃声音配置
            notificationChannel.getGroup();//获取通知渠道组
            notificationChannel.setBypassDnd(true);//设置可以绕过，请勿扰模式
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});//设置震动模式
            notificationChannel.shouldShowLights();//是否会闪光

            getNotificationManager().createNotificationChannel(notificationChannel);
        }

        // The channel id matches the channel created above, and NotificationCompat ignores it on
        // versions before O.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id");
        builder.setContentTitle("精打细算C1");
        builder.setContentText("在线状态");
        builder.setSmallIcon(R.drawable.ic_launcher_alpha);
        builder.setColor(Color.parseColor("#2D51AA"));
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        builder.setAutoCancel(true);

        // Creates an Intent for the Activity
        Intent notifyIntent = new Intent();
        notifyIntent.setAction("android.intent.action.MAIN");
        notifyIntent.addCategory("android.intent.category.LAUNCHER");
        notifyIntent.setComponent(new ComponentName("com.welbelor.jdxs", "com.welbelor.jdxs.module.welcome.WelcomeActivity"));
        PendingIntent notifyPendingIntent =
                PendingIntent.getActivity(getApplication(), 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(notifyPendingIntent);

        return builder;
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * This is the error callback handed to pollLoginStatus. The message is ignored, the service is
     * stopped, and the flag is set so the polling loop exits at its next check.
     */
    private void onPollError(String errMsg) {
        stopSelf();
        stopped = true;
    }

    /**
     * Runs on its own thread. Each pass reads the stored user again, so a changed interval or
     * token takes effect on the next poll; for example, an interval of 30 gives a 30000 ms sleep.
     * A missing user ends the loop, and any exception, including an interrupt during the sleep,
     * ends polling.
     */
    private void pollToken() {
        try {
            while (!stopped) {
                UserEntity userInfo = UserData.getUserInfo();

                if (userInfo != null) {
                    Thread.sleep(userInfo.getPollingInterval() * 1000L);

                    // Checked again after the sleep so that a service stopped in the meantime does
                    // not send one more poll.
                    if (stopped)
                        break;

                    pollingClient.pollLoginStatus(userInfo.getAccessToken(), this::onPollError);
                }else
                    stopped = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored index is replaced, by delete then insert, only when the result is a non-empty
     * list. A null or empty list and any error leave the existing rows untouched.
     */
    private static void loadProductIndex() {
        ProductNameApi.create().getAllNameBarcodes(new ResultCallback<List<ProductIndexEntity>>() {
            @Override
            public void onSuccess(List<ProductIndexEntity> result) {
                if (result != null && result.size() > 0) {
                    ProductIndexData iData = ProductIndexData.getInstance();

                    iData.deleteAll();
                    iData.insertAll(result);
                }
            }

            @Override
            public void onError(String msg) { }
        });
    }

    private static void runLoadProductIndex() {
        ThreadUtil.runOnLowPriorityThread(UpdateTokenService::loadProductIndex);
    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses notification id 1. On O and later this must follow startForegroundService soon,
            // which is why onCreate calls it.
            startForeground(1, buildForegroundNotification().build());
        }
    }

    private void stopForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The true argument also removes the notification.
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        startForegroundNotification();

        pollingClient = LoginApi.getInstance();
    }

    @Override
    public void onDestroy() {
        stopped = true;
        stopForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only a stopped service spawns a polling thread, so repeated start commands during
        // polling do not create a second loop.
        if (stopped) {
            stopped = false;

            ThreadUtil.runOnNewThread(this::pollToken);
        }

        return startFlags;
    }
}
