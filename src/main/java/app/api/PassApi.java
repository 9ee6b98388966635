package app.api;

import com.welbelor.jdxs.bean.pass.PassRequest;

import app.config.ApiConfig;
import net.ApiClient;
import net.ResultCallback;

/**
 * 登录注册
 */
public class PassApi extends ApiClient {

    private PassApi() {
        requestTag = PassApi.class.getName();
    }

    public static PassApi create() {
        return new PassApi();
    }

    /**
     * The phone number is appended directly after "phone=" without URL encoding.
     */
    private static final String sendValidCodeUrl = ApiConfig.OAUTH_API + "sms/validCode?phone=";

    /**
     * 发送验证码
     *
     * @param phone    手机号码
     * @param callback 结果回调
     */
    public void sendValidCode(String phone, ResultCallback<String> callback) {
        // This call needs no auth token, and the raw response string goes straight to the caller.
        getWithoutAuth(600, sendValidCodeUrl + phone, callback);
    }

    private static final String registerUrl = ApiConfig.OAUTH_API + "register";

    /**
     * 注册用户
     *
     * @param phone       手机号
     * @param password    密码
     * @param validCode   识别码
     * @param companyName 公司名称
     * @param mCallback0  结果回调
     */
    public void register(String phone, String password, String validCode,
                         String companyName,
                         ResultCallback<String> mCallback0) {
        String url = registerUrl;
        PassRequest request = new PassRequest(phone, password, validCode);
        request.setCompanyName(companyName);
        // The company name is set separately because the PassRequest constructor takes only phone,
        // password and code.
        postWithoutAuth(602, url, request, mCallback0);
    }

    private static final String resetPassUrl = ApiConfig.OAUTH_API + "password";

    /**
     * 修改密码
     *
     * @param phone      手机号
     * @param password   密码
     * @param validCode  识别码
     * @param mCallback0 结果回调
     */
    public void resetPassword(String phone, String password, String validCode,
                              ResultCallback<String> mCallback0) {
        // The password reset is sent as an unauthenticated PUT, with no company name.
        putWithoutAuth(601, resetPassUrl, new PassRequest(phone, password, validCode), mCallback0);
    }
}
