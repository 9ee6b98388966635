/*
 * Handles sign-in against the OAuth API in two chained steps, and also handles logout, session
 * polling and an industry configuration check. login sends the user's name and password as a
 * Base64 credential to authorize, stores the returned authCode on the UserEntity and only then
 * calls requestAccessToken. requestAccessToken sends a credential built from that code to
 * accessToken. On a token reply it copies the token, polling interval, menus, ids, company and
 * employee details onto the same UserEntity and returns it through the callback. The authCode must
 * therefore be set before the token step, and the callback given to login receives the final
 * result of both steps.
 */
package app.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.bean.login.LoginResponse;
import com.welbelor.jdxs.bean.login.TokenBean;
import com.welbelor.jdxs.bean.login.TokenResponse;
import com.welbelor.jdxs.bean.login.UserEmployeeInfoBean;
import com.welbelor.jdxs.bean.login.UserExtendInfoBean;
import com.welbelor.jdxs.bean.response.ResponseData;
import com.welbelor.jdxs.bean.response.ResponseInt;
import com.welbelor.jdxs.database.entity.UserEntity;

import app.config.ApiConfig;
import app.listener.ValueConsumer;
import app.util.AppResources;
import app.util.GsonUtils;
import app.util.MenuPermissionHolder;
import net.ApiClient;
import net.ResultCallback;

public class LoginApi extends ApiClient {

    /**
     * This is the private second step of login. user must already carry the authCode set in login,
     * because the credential is built from it.
     */
    private void requestAccessToken(UserEntity user, final ResultCallback<UserEntity> callback) {
        int requestId = 604;
        // clientFlag joins the user name, device brand and model with hyphens; name "amy" on a
        // device with brand "Acme" and model "X1" gives clientFlag=amy-Acme-X1.
        String url = ApiConfig.OAUTH_API + "accessToken"
                + "?grantType=authorization_code"
                + "&clientId=YOUR_CLIENT_ID"
                + "&productCode=saas"
                + "&versionCode=0.01"
                + "&clientFlag=" + user.getName() + "-" + Build.BRAND + "-" + Build.MODEL
                + "&clientType=Android";
        // The credential is the authCode, a colon, then the client secret, the authCode again and
        // the client id, encoded as Base64. NO_WRAP keeps the encoded value on a single line.
        String authorization = Base64.encodeToString(
                (user.getAuthCode()
                        + ":"
                        + "YOUR_CLIENT_SECRET"
                        + user.getAuthCode()
                        + "YOUR_CLIENT_ID").getBytes(), Base64.NO_WRAP);
        postWithToken(requestId, url, authorization, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                TokenResponse tokenResponse = GsonUtils.fromJson2(data, TokenResponse.class);
                if (tokenResponse != null && tokenResponse.getData() != null) {
                    TokenBean tokenBean = tokenResponse.getData();
                    // getData() is checked above, so a response that parses but has no data
                    // field is reported as a login failure.
                    user.setAccessToken(tokenBean.getAccessToken());
                    user.setPollingInterval(tokenBean.getPollingInterval());
                    // Extend info is optional; without it the user keeps whatever menus, ids and
                    // company name it already had.
                    UserExtendInfoBean userExtendInfoBean = tokenBean.getExtendInfo();
                    if (userExtendInfoBean != null) {
                        // MenuPermissionHolder is cleared before the new menu list is stored, and
                        // only when extend info is present.
                        MenuPermissionHolder.clearInstance();
                        ListStringBean listStringBean = new ListStringBean(userExtendInfoBean.getMenus());
                        // Menus are kept on the entity as a JSON string of a ListStringBean, not
                        // as a list.
                        user.setMenus(GsonUtils.toJsonShared(listStringBean));
                        user.setUserId(userExtendInfoBean.getId());
                        user.setCompanyName(userExtendInfoBean.getCompanyName());
                        UserEmployeeInfoBean employee = userExtendInfoBean.getEmployee();
                        // Missing employee data leaves the mobile number, employee id and display
                        // name unchanged.
                        if (employee != null) {
                            user.setMobile(employee.getMobile());
                            user.setEmpId(employee.getId());
                            user.setUserName(employee.getName());
                        }
                    }
                    callback.onSuccess(user);
                }
                else {
                    reportLoginFailure(callback);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    /**
     * Reports the generic login-failure string through onError. Both the authorize step and the
     * token step use it.
     */
    private void reportLoginFailure(ResultCallback callback) {
        callback.onError(AppResources.getString(R.string.login_fail));
    }

    private LoginApi() {
        super();
        requestTag = LoginApi.class.getName();
    }

    public static LoginApi getInstance() {
        return new LoginApi();
    }

    /**
     * Entry point of the two-step sign-in. A null user fails at once with the user-data-null
     * string, and no request is sent.
     */
    public void login(UserEntity user, final ResultCallback<UserEntity> callback) {
        if (user == null) {
            callback.onError(AppResources.getString(R.string.user_data_null));
            return;
        }

        String url = ApiConfig.OAUTH_API + "authorize"
                + "?clientId=YOUR_CLIENT_ID"
                + "&responseType=code";
        // name:password is encoded as Base64 without line breaks; name "a" with password "b"
        // becomes "YTpi".
        String authorization = new String(
                Base64.encode(
                        (user.getName()
                                + ":"
                                + user.getPassword()).getBytes(),
                        Base64.NO_WRAP));
        postWithToken(603, url, authorization, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseData responseData = GsonUtils.fromJson2(data, ResponseData.class);
                // A parsed response with code "1017" is treated as an error, and the whole raw
                // body, not just its message, is handed to onError.
                if (responseData != null && "1017".equals(responseData.getCode())) {
                    callback.onError(data);
                } else {
                    LoginResponse loginResponse = GsonUtils.fromJson2(data, LoginResponse.class);
                    if (loginResponse != null) {
                        LoginResponse.DataBean dataBean = loginResponse.getData();
                        // Only a reply with data moves on to the token step, which then owns the
                        // callback. Returning here keeps reportLoginFailure from also firing.
                        if (dataBean != null) {
                            user.setAuthCode(dataBean.getAuthCode());
                            requestAccessToken(user, callback);
                            return;
                        }
                    }
                    reportLoginFailure(callback);
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }

        });
    }

    /**
     * Does nothing when there is no user or no access token, so it can be called for a signed-out
     * user.
     */
    public void logout(UserEntity user) {
        if (user == null)
            return;
        String accessToken = user.getAccessToken();
        if (TextUtils.isEmpty(accessToken))
            return;
        int requestId = 605;
        String url = ApiConfig.OAUTH_API + "logout"
                + "?clientId=YOUR_CLIENT_ID"
                + "&productCode=saas"
                + "&versionCode=0.01"
                + "&clientFlag=" + user.getName() + "-" + Build.BRAND + "-" + Build.MODEL
                + "&clientType=Android";
        // The credential is the token plus a trailing colon, Base64-encoded, the same form
        // pollLoginStatus uses.
        String authorization = Base64.encodeToString((accessToken + ":").getBytes(), Base64.NO_WRAP);
        // Fire and forget: the result is not reported to anyone
        postWithToken(requestId, url, authorization, null);
    }

    /**
     * callback may be null; it is checked before use and only ever receives error messages.
     */
    public void pollLoginStatus(String accessToken, final ValueConsumer<String> callback) {
        int requestId = 606;
        String url = ApiConfig.OAUTH_API + "polling";
        String authorization = Base64.encodeToString((accessToken + ":").getBytes(), Base64.NO_WRAP);
        postWithToken(requestId, url, authorization, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            // Only failures are passed on to the listener
            @Override
            public void onError(String error_msg) {
                if (callback != null) {
                    callback.accept(error_msg);
                }
            }
        });
    }

    public void loadIndustryConfigStatus(ResultCallback<Integer> callback) {
        int requestId = 607;
        String url = ApiConfig.BASE_API + "industry/config-status";
        getWithAuth(requestId, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ResponseInt responseInt = GsonUtils.fromJson2(data, ResponseInt.class);
                // A missing wrapper and a missing data field both end in the industry_error
                // message instead of notifyDataError.
                Integer status = responseInt != null ? responseInt.getData() : null;
                if (status != null) {
                    callback.onSuccess(status);
                }
                else {
                    callback.onError(AppResources.getString(R.string.industry_error));
                }
            }

            @Override
            public void onError(String error_msg) {
                callback.onError(error_msg);
            }
        });
    }
}
