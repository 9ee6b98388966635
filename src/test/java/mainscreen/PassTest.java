/*
 * Opens the register and change-password pages from the login screen's links and fills their forms
 * as a user would. Each form's binding is read from its fragment by reflection. A failed check
 * shows up as its message in a field's hint, sometimes with that field cleared, and success shows
 * up as the page finishing. The last test re-creates the page to show that the phone passed in
 * from login survives.
 */
package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.checkScreen;
import static com.welbelor.jdxs.AppTestSupport.field;
import static com.welbelor.jdxs.AppTestSupport.loginBinding;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.open;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.pass.ChangePasswordFragment;
import com.welbelor.jdxs.module.pass.PassActivity;
import com.welbelor.jdxs.module.pass.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.binding2.PassFragmentBinding;

/** Register and change password, opened from the login screen's links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PassTest {

    /**
     * The privacy dialog must be agreed to before the login links can be tapped; 同意 is its right
     * button.
     */
    private static LoginActivity loginScreen() {
        LoginActivity login = startToLogin();
        waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTV).performClick();
        return login;
    }

    private static void tap(PassFragmentBinding form, int id) {
        // Buttons are found by id under the form's root view.
        View view = form.getRoot().findViewById(id);
        view.performClick();
    }

    @Test
    public void registerShowsEachCheckSendsTheCodeAndRegisters() {
        LoginActivity login = loginScreen();
        // The register link opens PassActivity with its RegisterFragment.
        loginBinding(login).getRoot().findViewById(R.id.registerTV).performClick();
        PassActivity activity = nextActivity(PassActivity.class);
        // In this form remarkEdit takes the phone, accountEdit the code, confirmEdit the password
        // and passwordEdit the company name, as the checks below show.
        PassFragmentBinding form = field(page(activity, RegisterFragment.class), "binding");

        // Each empty field shows the check's text in its hint; a short password is refused.
        tap(form, R.id.submitBut);
        assertEquals(activity.getString(R.string.login_phone_empty), form.remarkEdit.getHint().toString());
        form.remarkEdit.setText("13900000000");
        form.accountEdit.setText("1234");
        form.confirmEdit.setText("12345");
        tap(form, R.id.submitBut);
        // The five-character password is cleared, and its field's hint names the rule.
        assertEquals("", form.confirmEdit.getTextString());
        assertEquals(activity.getString(R.string.password_short), form.confirmEdit.getHint().toString());

        // 获取验证码 sends 600 and starts the 60 s countdown on its label.
        assertEquals(activity.getString(R.string.get_auth_code), form.titleView.getText().toString());
        // Tapping the code link turns titleView, the link's label, into a countdown once the code
        // is sent.
        tap(form, R.id.inputAuthCodeTV);
        waitUntil("the countdown", () -> form.titleView.getText().toString().endsWith("秒后重新获取"));

        // The company name is asked last; with it the registration (602) closes the page.
        form.confirmEdit.setText("123456");
        tap(form, R.id.submitBut);
        assertEquals(activity.getString(R.string.company_empty), form.passwordEdit.getHint().toString());
        form.passwordEdit.setText("某某商行");
        // With every field filled, registration succeeds and the page finishes.
        tap(form, R.id.submitBut);
        waitUntil("registration", activity::isFinishing);
        checkScreen(activity, "register");
    }

    @Test
    public void changePasswordCarriesThePhoneAndSubmits() {
        LoginActivity login = loginScreen();
        // The phone typed into the login screen's passwordEdit is carried to the change-password
        // form.
        loginBinding(login).passwordEdit.setText("13900000000");
        loginBinding(login).getRoot().findViewById(R.id.forgetTV).performClick();
        PassActivity activity = nextActivity(PassActivity.class);
        PassFragmentBinding form = field(page(activity, ChangePasswordFragment.class), "binding");
        // The carried phone fills this form's phone field.
        assertEquals("13900000000", form.remarkEdit.getTextString());

        // Without the code nothing is sent; a complete form changes the password (601).
        form.confirmEdit.setText("123456");
        // The code field is still empty, so its hint shows the rule and the page stays open.
        tap(form, R.id.submitBut);
        assertEquals(activity.getString(R.string.auth_code_empty), form.accountEdit.getHint().toString());
        assertFalse(activity.isFinishing());
        form.accountEdit.setText("1234");
        // With the code filled in, the change goes through and the page finishes.
        tap(form, R.id.submitBut);
        waitUntil("password changed", activity::isFinishing);
        checkScreen(activity, "change-password");
    }

    /** The change-password page comes back, with its phone, after the screen is re-created. */
    @Test
    public void changePasswordPageSurvivesRecreation() {
        LoginActivity login = loginScreen();
        loginBinding(login).passwordEdit.setText("13900000000");
        loginBinding(login).getRoot().findViewById(R.id.forgetTV).performClick();
        // The controller is what lets the screen be re-created below.
        ActivityController<PassActivity> screen = open(PassActivity.class);
        // The fragment is looked up first, so it exists before the re-creation.
        page(screen.get(), ChangePasswordFragment.class);
        screen.recreate();
        PassFragmentBinding form = field(page(screen.get(), ChangePasswordFragment.class), "binding");
        // The phone is still there after re-creation.
        assertEquals("13900000000", form.remarkEdit.getTextString());
        checkScreen(screen.get(), "change-password-recreated");
    }
}
