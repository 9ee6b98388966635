/*
 * Mocks login. handle checks the request's auth code against one fixed account and password, and
 * calls respond only on a match. The response data built by createData is a success response with
 * a freshly generated UUID as auth code and an expiry value of 180.
 */
package app.mock;

import android.text.TextUtils;
import android.util.Base64;

import app.api2.MockApiHandler;
import app.util.UuidUtils;

import com.welbelor.jdxs.bean.login.LoginResponse;

import net.ResultCallback;

public class LoginMock extends MockApiHandler<LoginResponse> {
    @Override
    public void handle(int tid,
                       String url,
                       int requireApiCode,
                       String apiCode,
                       Object requestBody,
                       String requestAuthCode,
                       ResultCallback<Object> callback) {
        boolean pass = false;
        if (!TextUtils.isEmpty(requestAuthCode)) {
            // The auth code is decoded from Base64 and split on ':' into account and password, so
            // any value that does not split into exactly two parts fails the check.
            byte[] decode = Base64.decode(requestAuthCode, Base64.NO_WRAP);
            String str = new String(decode);
            String[] split = str.split(":");
            if (split.length == 2) {
                String account = split[0];
                String password = split[1];
                if ("13812345678".equals(account) && "987654".equals(password)) {
                    pass = true;
                }
            }
        }

        if (pass) {
            respond(callback);
        } else {
            // An empty auth code, a malformed one or wrong credentials all end here, and respond
            // is never called.
            callback.onError("测试版，登录失败！\n请联系开发者");
        }
    }

    @Override
    protected LoginResponse createData() {
        LoginResponse ret = markSuccess(new LoginResponse());

        LoginResponse.DataBean data = new LoginResponse.DataBean();
        data.setAuthCode(UuidUtils.generateUuid());
        data.setExpireIn(180);

        ret.setData(data);
        return ret;
    }
}
