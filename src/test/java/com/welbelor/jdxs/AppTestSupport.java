package com.welbelor.jdxs;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.welcome.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.binding2.LoginFragmentBinding;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import login.LoginFragment;

/**
 * Drives the app as a user would under Robolectric: the app's executors, timers and mock backend
 * run on real threads and post back to the main looper, so waits idle the looper until the
 * screen shows what is asked for.
 */
public final class AppTestSupport {
    public static final String PHONE = "13812345678";
    public static final String PASSWORD = "987654";

    private AppTestSupport() {
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The screens brought up by {@link #open}, each with its controller, so they can be covered and come back. */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new IdentityHashMap<>();

    /**
     * Waits until the app starts an activity of the given class and brings it up.
     */
    public static <T extends Activity> T nextActivity(Class<T> type) {
        return open(type).get();
    }

    /** Waits for the next start of the given screen and brings it up over the screen that started it. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return open(type, startedIntent(type));
    }

    /**
     * Brings up the started screen full screen, as a phone does: the screen shown so far pauses, the
     * new one comes up, and the covered one stops until {@link #handBack} restarts it.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent started) {
        // a test's screens go with its application
        screens.keySet().removeIf(a -> a.getApplication() != RuntimeEnvironment.getApplication());
        List<ActivityController<? extends Activity>> covered = new ArrayList<>();
        for (ActivityController<? extends Activity> shown : screens.values()) {
            if (in(shown.get(), Lifecycle.State.RESUMED)) {
                covered.add(shown.pause());
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, started).setup();
        for (ActivityController<? extends Activity> below : covered) {
            below.stop();
        }
        screens.put(screen.get(), screen);
        return screen;
    }

    private static boolean in(Activity activity, Lifecycle.State state) {
        return activity instanceof LifecycleOwner && ((LifecycleOwner) activity).getLifecycle().getCurrentState() == state;
    }

    /** Hands a closed screen's result back to the screen that started it (see the next). */
    public static void handBack(ActivityController<? extends Activity> caller, Activity child) {
        handBack(caller.get(), child);
    }

    public static void handBack(Activity caller, Activity child) {
        handBack(caller, child.getIntent(), child);
    }

    /**
     * Once the child closes, it pauses; the stopped caller restarts, gets the child's result (for the
     * start intent) and resumes, and only then does the child stop, as on a phone.
     */
    public static void handBack(Activity caller, Intent started, Activity child) {
        waitUntil(child.getClass().getSimpleName() + " closes", child::isFinishing);
        ActivityController<? extends Activity> closed = screens.remove(child);
        if (closed != null && in(child, Lifecycle.State.RESUMED)) {
            closed.pause();
        }
        ActivityController<? extends Activity> back = screens.get(caller);
        if (back != null && in(caller, Lifecycle.State.CREATED)) {
            back.restart();
        }
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        if (back != null && in(caller, Lifecycle.State.STARTED)) {
            back.resume();
        }
        if (closed != null && in(child, Lifecycle.State.STARTED)) {
            closed.stop();
        }
    }

    /** The intent with its extras passed through a Parcel, as a phone hands them to the screen it starts. */
    public static Intent throughParcel(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        parcel.setDataPosition(0);
        intent.replaceExtras(parcel.readBundle(AppTestSupport.class.getClassLoader()));
        parcel.recycle();
        return intent;
    }

    /**
     * Waits for the next start of the given screen and gives its intent without opening it.
     */
    public static Intent startedIntent(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return started[0];
    }

    /**
     * The page a ContainerActivity adds once its main queue goes idle.
     */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName() + " page", () -> find(activity, type) != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * A child page of the page (a tab of its pager), once its view is up.
     */
    public static <T extends Fragment> T tab(Fragment parent, Class<T> type) {
        Object[] found = new Object[1];
        waitUntil(type.getSimpleName() + " tab", () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Waits until the app's disk thread has run what was handed to it so far. */
    public static void drainDiskThread(app.exec.AppExecutors executors) {
        java.util.concurrent.CountDownLatch drained = new java.util.concurrent.CountDownLatch(1);
        executors.getDiskIoExecutor().execute(drained::countDown);
        try {
            drained.await(15, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Robolectric gives each test a new application but keeps the classes, so the app's process-wide
     * singletons (database, preferences, cached user and settings) are dropped before a test starts.
     */
    public static void reset() {
        // Work the last test left on its app's disk thread (an auto-print's settings lookup) runs
        // first, while its user is still there.
        com.welbelor.jdxs.module.TSApplication last = com.welbelor.jdxs.module.TSApplication.getInstance();
        if (last != null && last.getCacheManager() != null) {
            drainDiskThread(last.getCacheManager());
        }
        String[][] statics = {
                {"com.welbelor.jdxs.database.LocalRepository", "mInstance"},
                {"com.welbelor.jdxs.database.base.AppDatabase", "sInstance"},
                {"com.welbelor.jdxs.database.base.DataRepository", "sInstance"},
                {"com.welbelor.jdxs.database.repository.UserData", "user"},
                {"com.welbelor.jdxs.database.repository.SettingData", "setting"},
                {"app.util.MenuPermissionHolder", "instance"},
        };
        try {
            for (String[] entry : statics) {
                java.lang.reflect.Field field = Class.forName(entry[0]).getDeclaredField(entry[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // the settings the mock backend keeps for the run (saved through 707, answered by 665)
            java.lang.reflect.Field saved = Class.forName("app.mock.MockSystemConfigTask").getDeclaredField("saved");
            saved.setAccessible(true);
            ((java.util.Map<?, ?>) saved.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The launcher's way in (after reset): the welcome page, then the login screen it opens.
     */
    public static LoginActivity startToLogin() {
        reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        return nextActivity(LoginActivity.class);
    }

    public static void typeLogin(LoginActivity activity, String phone, String password) {
        LoginFragmentBinding binding = loginBinding(activity);
        binding.passwordEdit.setText(phone);
        binding.searchEdit.setText(password);
        binding.getRoot().findViewById(R.id.loginTV).performClick();
    }

    public static LoginFragmentBinding loginBinding(LoginActivity activity) {
        return field(page(activity, LoginFragment.class), "binding");
    }

    /**
     * A page's private field, such as its binding, declared on its class or one of its superclasses.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * The current user's menu codes, stored as login stores them.
     */
    public static void storeMenus(String... codes) {
        UserEntity user = UserData.getUser();
        user.setMenus(GsonUtils.toJsonShared(new ListStringBean(Arrays.asList(codes))));
        UserData.getInstance().updateUser(user);
        MenuPermissionHolder.clearInstance();
    }

    /**
     * Clicks the view showing the text, or its nearest clickable parent.
     */
    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static EditText firstEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A WeChat package with the SDK's signature, so the served SDK sends.
     */
    public static void installWeChat() throws Exception {
        java.lang.reflect.Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /**
     * The extras of the next message the app hands to WeChat through the SDK.
     */
    public static String toWeChat() {
        Intent[] sent = new Intent[1];
        waitUntil("message to WeChat", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) sent[0] = i;
            return sent[0] != null;
        });
        return sent[0].getExtras().toString();
    }

    /**
     * The texts of the visible TextViews of the activity's window, in layout order.
     */
    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * The screen check that ends a job's test (DESIGN.md "Testing a job"): on the activity's window no
     * visible list with items lacks a layout manager or row views, no visible clickable view is 0×0 or
     * shows neither text nor image, and no two visible views of one parent overlap. Saves the screen's
     * PNG as target/screens/NAME.png.
     */
    public static void checkScreen(Activity activity, String name) {
        checkScreen(activity.getWindow().getDecorView(), name);
    }

    /** The screen check on a dialog's window. */
    public static void checkScreen(Dialog dialog, String name) {
        checkScreen(dialog.getWindow().getDecorView(), name);
    }

    public static void checkScreen(View root, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = new ArrayList<>();
        inspect(root, faults);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        if (!faults.isEmpty()) {
            throw new AssertionError("screen " + name + ":\n" + String.join("\n", faults));
        }
    }

    private static void inspect(View view, List<String> faults) {
        // hidden, or laid out off the window (a pager's other pages, rows scrolled away)
        if (view.getVisibility() != View.VISIBLE
                || (view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && (list.getLayoutManager() == null || list.getChildCount() == 0)) {
                faults.add(describe(view) + ": list with " + list.getAdapter().getItemCount() + " items "
                        + (list.getLayoutManager() == null ? "has no layout manager" : "shows no rows"));
            }
        }
        if (view.isClickable() && view.isEnabled()) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(describe(view) + ": clickable and " + view.getWidth() + "x" + view.getHeight());
            } else if (!shows(view)) {
                faults.add(describe(view) + ": clickable and shows neither text nor image");
            }
        }
        // a SwipeRefreshLayout's own spinner sits over its list by design
        if (view instanceof ViewGroup && !(view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            ViewGroup group = (ViewGroup) view;
            List<View> placed = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE || child.getWidth() == 0 || child.getHeight() == 0) {
                    continue;
                }
                Rect r = bounds(child);
                for (View other : placed) {
                    if (Rect.intersects(r, bounds(other))) {
                        faults.add(describe(child) + " overlaps " + describe(other) + " in " + describe(group));
                    }
                }
                placed.add(child);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                inspect(group.getChildAt(i), faults);
            }
        }
    }

    private static Rect bounds(View v) {
        int x = v.getLeft() + Math.round(v.getTranslationX());
        int y = v.getTop() + Math.round(v.getTranslationY());
        return new Rect(x, y, x + v.getWidth(), y + v.getHeight());
    }

    /** A view shows something when it or a visible descendant has text, a hint, a check mark or an image. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)
                    || view instanceof CompoundButton) {
                return true;
            }
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String describe(View v) {
        String id = "";
        if (v.getId() > 0) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                id = "#" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight();
    }

    /** Taps the view with this id, which a user sees. */
    public static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " shown", v != null && v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the amount into the row of the account dialog's list that shows the account's name. */
    public static void typeAmount(RecyclerView accounts, String name, String amount) {
        for (int i = 0; i < accounts.getChildCount(); i++) {
            View row = accounts.getChildAt(i);
            if (visibleTexts(row).startsWith(name)) {
                EditText box = firstEditText(row);
                assertTrue(name + "'s amount box shown", box.isShown() && box.isFocusable());
                box.requestFocus();
                box.setText(amount);
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + visibleTexts(accounts));
    }

    /** The icon is drawn in a colour that stands out on the toolbar's (@color/app_theme). */
    public static void standsOutOnTheToolbar(View icon) {
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        int colour = drawn.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        int theme = icon.getContext().getColor(R.color.app_theme);
        int apart = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            apart += Math.abs((colour >> shift & 0xff) - (theme >> shift & 0xff));
        }
        assertTrue("icon " + Integer.toHexString(colour), colour >>> 24 > 200 && apart > 200);
    }
}
