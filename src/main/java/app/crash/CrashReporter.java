/*
 * Replaces the process-wide uncaught exception handler and records a report on each crash before
 * passing the exception on. register saves the previous default handler and installs this one. On
 * a crash, sendCrashReport sets the crash tag and screenshots the foreground Activity when one is
 * found. It then gathers user, build and package details into deviceInfo, formats them with the
 * stack trace, and hands a CrashDataBean to MailHelper. sendCrashReport always returns false, so
 * the saved handler is still called afterwards, and collection must come before formatting because
 * both read deviceInfo.
 */
package app.crash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.TSApplication;

import app.image.preview.ImagePickerHelper;
import app.config.Logger;
import app.mail.MailHelper;
import app.util.ImageUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 奔溃监控报告生成和发送类
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the default handler from before register; while it is null, uncaughtException stops
     * after reporting.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Insertion-ordered, so the report lists user fields, then build and package fields, then
     * Build constants in the order they were added.
     */
    private Map<String, String> deviceInfo = new LinkedHashMap<>();

    /**
     * 截屏
     */
    public static Bitmap captureScreenshot(Activity screenshotActivity) {
        // Turns on the decor view's drawing cache and returns the cached bitmap of the whole
        // window; the cache stays enabled afterwards.
        screenshotActivity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return screenshotActivity.getWindow().getDecorView().getDrawingCache();
    }

    /**
     * 获取当前Activity
     */
    public static Activity getCurrentActivity() {
        try {
            // Reads the framework's ActivityThread through reflection. Its mActivities map holds
            // activity records, and the first record whose paused field is false yields the
            // Activity. Any reflection failure is printed and the method returns null, as it also
            // does when every record is paused.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static CrashReporter create() {
        return new CrashReporter();
    }

    // 截图并上报崩溃信息，返回 false 以继续交给默认处理器
    private boolean sendCrashReport(Throwable ex) {
        // A null throwable sends nothing; returning false still lets the default handler run.
        if (ex == null) {
            return false;
        }

        LocalRepository.getInstance().setCrashTag();

        // Stays empty when no unpaused Activity is found, so the report then carries no
        // screenshot.
        String imagePath = "";
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Bitmap screenshot = captureScreenshot(activity);
            imagePath = ImagePickerHelper.createImageFile(TSApplication.getInstance()).getPath();
            ImageUtils.saveBitmap(screenshot, imagePath);
        }

        collectDeviceInfo(TSApplication.getInstance());

        // versionName comes from the map just filled. If the package info could not be read, the
        // lookup is null and the concatenation writes "null".
        final String nick = "精打细算C1-" + deviceInfo.get("versionName") + "-CRASH";
        StringBuilder builder = buildReportText(ex);
        CrashDataBean dataBean = new CrashDataBean(nick, builder.toString(), imagePath);
        MailHelper.sendFromConfig(dataBean);

        try {
            // Holds the crashing thread for five seconds before returning, so the saved default
            // handler runs only after this pause.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void collectDeviceInfo(Context context) {
        try {
            // Cleared so that a later report does not keep values from an earlier collection.
            deviceInfo.clear();

            UserEntity userEntity = UserData.getUserInfo();
            // User fields are added only when UserData returns a user.
            if (userEntity != null) {
                deviceInfo.put("user_Name", userEntity.getName());
                deviceInfo.put("user_UserId", userEntity.getUserId());
                deviceInfo.put("user_UserName", userEntity.getUserName());
                deviceInfo.put("user_DeptName", userEntity.getDeptName());
                deviceInfo.put("user_Mobile", userEntity.getMobile());
                deviceInfo.put("user_ShopName", userEntity.getShopName());
            }

            deviceInfo.put("build_time", "2022-01-20-15-31-26");

            int androidVersion = Build.VERSION.SDK_INT;
            deviceInfo.put("Android_version", "" + androidVersion);
            deviceInfo.put("Android_system", "Product Model: "
                    + Build.MODEL + ","
                    + androidVersion + ","
                    + Build.VERSION.RELEASE);

            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = "" + pi.versionCode;
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.info("an error occurred when collect package info");
        }

        // Copies every declared field of Build by name. This loop sits outside the earlier try, so
        // it runs even when the package info failed. A field that cannot be read, including one
        // whose null value throws on toString, is logged and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                Logger.info("an error occurred when collect crash info");
            }
        }
    }

    /**
     * Writes each deviceInfo entry as key=value on its own line, then the stack trace.
     */
    public StringBuilder buildReportText(Throwable ex) {
        StringBuilder reportText = new StringBuilder();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            reportText.append(key);
            reportText.append("=");
            reportText.append(value);
            reportText.append("\n");
        }

        if (ex != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Also prints each cause's own trace in turn, following getCause until it returns
            // null.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String result = writer.toString();
            reportText.append(result).append("\n");
        }

        return reportText;
    }

    public void register() {
        // Saves the current default handler first so that uncaughtException can pass crashes on to
        // it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }

        if (!sendCrashReport(e)) {
            // 未处理时交给默认处理器
            if (null != defaultHandler) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }
}
