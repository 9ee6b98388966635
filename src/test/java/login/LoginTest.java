/*
 * Drives the login activity through its privacy dialog and login form, then checks what the app
 * stored and showed. startToLogin opens the screen with the privacy dialog up, and tapping the
 * dialog's right button (同意) frees the form, which typeLogin fills and submits. Success is judged
 * by the user row in the database and by reaching MainActivity. Failure is judged by the dialog or
 * hint shown and by an empty user table.
 */
package login;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.loginBinding;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.startedIntent;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.main.MainActivity;
import com.welbelor.jdxs.module.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.LoginFragmentBinding;
import app.home.HomeFunction;
import app.util.GsonUtils;

/** The launcher's way to the main screen: privacy dialog, login and its checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * Null when no user has been stored, which the failure tests rely on to show that nothing was
     * saved.
     */
    private static UserEntity storedUser() {
        return DataRepository.getInstance().getDatabase().userDao().currentUser();
    }

    private static Dialog latestDialog() {
        // ShadowDialog keeps the most recently created dialog, so both checks are needed: a dialog
        // is returned only once it exists and is showing.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsThePrivacyDialogWhoseReadAndAgreeWork() {
        LoginActivity activity = startToLogin();
        Dialog privacy = latestDialog();
        // The dialog's texts read in order: title, content, then the three buttons from left to
        // right, 退出, 查看 and 同意.
        assertEquals(activity.getString(R.string.privacy_policy_title) + "\n" + activity.getString(R.string.privacy_policy_content) + "\n退出\n查看\n同意",
                visibleTexts(privacy.getWindow().getDecorView()));
        checkScreen(privacy, "privacy");

        // 查看 opens the policy page in WebActivity and leaves the dialog up, so the user can still
        // decide.
        privacy.findViewById(R.id.middleTV).performClick();
        assertNotNull(startedIntent(WebActivity.class));
        assertTrue(privacy.isShowing());
        // 同意 closes the dialog and stores the consent.
        privacy.findViewById(R.id.rightTV).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(LocalRepository.getInstance().getPrivacyPolicy());
        // The first commit keeps the test-build text off.
        assertFalse(visibleTexts(activity).contains(activity.getString(R.string.login_test_version)));
        checkScreen(activity, "login");
    }

    @Test
    public void privacyQuitClosesTheLoginScreen() {
        LoginActivity activity = startToLogin();
        // 退出 closes the screen without storing consent.
        latestDialog().findViewById(R.id.leftTV).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(LocalRepository.getInstance().getPrivacyPolicy());
        checkScreen(activity, "privacy-quit");
    }

    @Test
    public void theMockAccountLogsInAsTheOwnerAndReachesTheMainScreen() {
        LoginActivity activity = startToLogin();
        latestDialog().findViewById(R.id.rightTV).performClick();
        typeLogin(activity, PHONE, PASSWORD);

        MainActivity main = nextActivity(MainActivity.class);
        UserEntity user = storedUser();
        assertEquals(PHONE, user.getName());
        assertTrue(user.isCurrent());
        assertFalse(user.getAccessToken().isEmpty());
        // The owner holds every code the more tab's tiles ask for.
        ListStringBean menus = GsonUtils.fromJson2(user.getMenus(), ListStringBean.class);
        for (HomeFunction function : HomeFunction.values()) {
            assertTrue(function.name(), function.getPermissionCode() == null || menus.getList().contains(function.getPermissionCode()));
        }
        // The main screen's tab labels appear only after its pages load, so the label is waited
        // for.
        waitUntil("the tabs", () -> visibleTexts(main).contains("往来单位"));
        checkScreen(main, "main");
    }

    @Test
    public void theEyeShowsThePasswordAsText() {
        LoginActivity activity = startToLogin();
        latestDialog().findViewById(R.id.rightTV).performClick();
        android.view.View eye = activity.findViewById(R.id.eyeIV);
        assertTrue(eye.isShown());
        eye.performClick();
        LoginFragmentBinding binding = loginBinding(activity);
        // Only the variation bits are compared, so the check holds whatever other flags the field
        // carries.
        waitUntil("the shown password", () -> (binding.searchEdit.getInputType() & android.text.InputType.TYPE_MASK_VARIATION)
                == android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The class bits stay text while the variation switches.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, binding.searchEdit.getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        checkScreen(activity, "login-password-shown");
    }

    @Test
    public void aWrongPasswordShowsTheFailureAndStoresNothing() {
        LoginActivity activity = startToLogin();
        latestDialog().findViewById(R.id.rightTV).performClick();
        // The same phone with a password that does not match.
        typeLogin(activity, PHONE, "000000");

        // The failure appears as a dialog, so the dialog's window is searched rather than the
        // activity.
        waitUntil("the failure notice", () -> ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录失败"));
        assertNull(storedUser());
        checkScreen(ShadowDialog.getLatestDialog(), "login-wrong-password");
    }

    @Test
    public void anEmptyPhoneShowsItsHintAndSendsNothing() {
        LoginActivity activity = startToLogin();
        latestDialog().findViewById(R.id.rightTV).performClick();
        typeLogin(activity, "", PASSWORD);

        LoginFragmentBinding binding = loginBinding(activity);
        // The phone check's message is shown in the hint of passwordEdit, the field the phone is
        // typed into.
        assertEquals(activity.getString(R.string.login_phone_empty), binding.passwordEdit.getHint().toString());
        assertNull(storedUser());
        checkScreen(activity, "login-empty-phone");
    }
}
