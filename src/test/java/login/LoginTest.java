package login;

import static com.welbelor.jdxs.AppTestSupport.PASSWORD;
import static com.welbelor.jdxs.AppTestSupport.PHONE;
import static com.welbelor.jdxs.AppTestSupport.loginBinding;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.typeLogin;
import static com.welbelor.jdxs.AppTestSupport.visibleTexts;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.database.LocalRepository;
import com.welbelor.jdxs.database.base.DataRepository;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.LoginFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static UserEntity storedUser() {
        return DataRepository.getInstance().getDatabase().userDao().currentUser();
    }

    private static Dialog latestDialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherShowsWelcomeThenLoginWithPrivacyDialog() {
        LoginActivity activity = startToLogin();
        loginBinding(activity);
        assertTrue(visibleTexts(activity).contains(RuntimeEnvironment.getApplication().getString(R.string.login)));

        Dialog privacy = latestDialog();
        privacy.findViewById(R.id.rightTV).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(LocalRepository.getInstance().getPrivacyPolicy());
    }

    @Test
    public void privacyQuitClosesTheLoginScreen() {
        LoginActivity activity = startToLogin();
        latestDialog().findViewById(R.id.leftTV).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(LocalRepository.getInstance().getPrivacyPolicy());
    }

    @Test
    public void mockAccountLogsInStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = startToLogin();
        typeLogin(activity, PHONE, PASSWORD);

        waitUntil("the main screen", () -> nextStarted(MainActivity.class));
        UserEntity user = storedUser();
        assertNotNull(user);
        assertEquals(PHONE, user.getName());
        assertTrue(user.isCurrent());
        assertFalse(user.getAccessToken().isEmpty());
    }

    private static boolean nextStarted(Class<?> type) {
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null && type.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheMockMessageAndStoresNothing() {
        LoginActivity activity = startToLogin();
        typeLogin(activity, PHONE, "000000");

        waitUntil("the failure notice", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录失败"));
        assertNull(storedUser());
    }

    @Test
    public void emptyPhoneShowsItsHintAndSendsNothing() {
        LoginActivity activity = startToLogin();
        typeLogin(activity, "", PASSWORD);

        LoginFragmentBinding binding = loginBinding(activity);
        assertEquals(activity.getString(R.string.login_phone_empty), binding.passwordEdit.getHint().toString());
        assertNull(storedUser());
    }
}
