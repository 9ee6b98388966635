package mainscreen;

import static com.welbelor.jdxs.AppTestSupport.loginBinding;
import static com.welbelor.jdxs.AppTestSupport.nextActivity;
import static com.welbelor.jdxs.AppTestSupport.page;
import static com.welbelor.jdxs.AppTestSupport.startToLogin;
import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.module.login.LoginActivity;
import com.welbelor.jdxs.module.pass.AccountFormFragment;
import com.welbelor.jdxs.module.pass.ChangePasswordFragment;
import com.welbelor.jdxs.module.pass.PassActivity;
import com.welbelor.jdxs.module.pass.RegisterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding2.PassFragmentBinding;

@RunWith(RobolectricTestRunner.class)
public class PassTest {

    private static PassFragmentBinding formBinding(AccountFormFragment page) {
        try {
            java.lang.reflect.Field field = AccountFormFragment.class.getDeclaredField("binding");
            field.setAccessible(true);
            return (PassFragmentBinding) field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void registerChecksTheFormSendsTheCodeAndRegisters() {
        LoginActivity login = startToLogin();
        loginBinding(login).getRoot().findViewById(R.id.registerTV).performClick();
        PassActivity activity = nextActivity(PassActivity.class);
        PassFragmentBinding form = formBinding(page(activity, RegisterFragment.class));
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertFalse(activity.isFinishing());

        // A password under 6 characters is refused and cleared.
        form.remarkEdit.setText("13900000000");
        form.accountEdit.setText("1234");
        form.confirmEdit.setText("12345");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertEquals("", form.confirmEdit.getTextString());
        assertFalse(activity.isFinishing());

        // The code request (600) starts the 60 s countdown on its label.
        form.getRoot().findViewById(R.id.inputAuthCodeTV).performClick();
        waitUntil("the countdown", () -> !form.titleView.getText().toString().equals(activity.getString(R.string.get_auth_code)));

        // Without a company name nothing is sent; with it the registration (602) closes the page.
        form.confirmEdit.setText("123456");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertFalse(activity.isFinishing());
        form.passwordEdit.setText("某某商行");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        waitUntil("registration", activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFormAndSubmits() {
        LoginActivity login = startToLogin();
        loginBinding(login).passwordEdit.setText("13900000000");
        loginBinding(login).getRoot().findViewById(R.id.forgetTV).performClick();
        PassActivity activity = nextActivity(PassActivity.class);
        PassFragmentBinding form = formBinding(page(activity, ChangePasswordFragment.class));
        // The login screen's phone is carried over; without a phone nothing is sent.
        assertEquals("13900000000", form.remarkEdit.getTextString());
        form.remarkEdit.setText("");
        form.confirmEdit.setText("123456");
        form.accountEdit.setText("1234");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertFalse(activity.isFinishing());

        // Without the code, then with a password under 6 characters (cleared), nothing is sent.
        form.remarkEdit.setText("13900000000");
        form.accountEdit.setText("");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertFalse(activity.isFinishing());
        form.accountEdit.setText("1234");
        form.confirmEdit.setText("12345");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        assertEquals("", form.confirmEdit.getTextString());
        assertFalse(activity.isFinishing());

        // A complete form changes the password (601) and closes the page.
        form.confirmEdit.setText("123456");
        form.getRoot().findViewById(R.id.submitBut).performClick();
        waitUntil("password changed", activity::isFinishing);
    }
}
