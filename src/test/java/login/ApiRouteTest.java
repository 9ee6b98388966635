/*
 * Tests that ApiRoute.dispatch answers through a ResultCallback. The callback's outcome goes into
 * a shared one-slot array, and each test waits on it and then compares it as a whole string.
 */
package login;

import static com.welbelor.jdxs.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.welbelor.jdxs.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ApiRoute;
import net.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class ApiRouteTest {
    /**
     * Starts null, and each test's wait ends only once a callback has written here. The anonymous
     * callback can only reach it through this final reference.
     */
    private final String[] answer = new String[1];

    private final ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onSuccess(String data) {
            answer[0] = "ok " + data;
        }

        @Override
        public void onError(String error) {
            answer[0] = "error " + error;
        }
    };

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @Test
    public void unknownCodeAnswersSystemError() {
        ApiRoute.dispatch(1, "url", 0, "tag", null, "token", callback);
        waitUntil("the answer", () -> answer[0] != null);
        // The unknown code 1 comes back inside the error text.
        assertEquals("error 系统错误：1", answer[0]);
    }

    @Test
    public void loginRouteRefusesAnotherAccount() {
        // NO_WRAP keeps a trailing newline out of the encoded token.
        String token = android.util.Base64.encodeToString("13800000000:987654".getBytes(), android.util.Base64.NO_WRAP);
        ApiRoute.dispatch(603, "url", 1, "tag", null, token, callback);
        waitUntil("the answer", () -> answer[0] != null);
        assertEquals("error 测试版，登录失败！\n请联系开发者", answer[0]);
    }
}
