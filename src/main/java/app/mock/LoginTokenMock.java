package app.mock;

import app.api2.MockApiHandler;
import app.util.UuidUtils;

import com.welbelor.jdxs.bean.login.TokenBean;
import com.welbelor.jdxs.bean.login.TokenResponse;
import com.welbelor.jdxs.bean.login.UserEmployeeInfoBean;
import com.welbelor.jdxs.bean.login.UserExtendInfoBean;

/**
 * Login token mock. The access token and ids are fresh UUIDs on every call, so repeated logins
 * never return the same token.
 */
public class LoginTokenMock extends MockApiHandler<TokenResponse> {
    @Override
    protected TokenResponse createData() {
        TokenResponse result = markSuccess(new TokenResponse());
        TokenBean bean = new TokenBean();
        bean.setAccessToken(UuidUtils.generateUuid());
        bean.setUseExpireIn("2024-05-21");
        bean.setUserCount(5);
        // The interval and expiry are plain numbers handed to the bean as is. Callers interpret
        // their units.
        bean.setPollingInterval(120);
        bean.setExpireIn(14400);
        bean.setServerTime("2019-06-03");
        bean.setVersionName("基础版");
        bean.setProductName("SAAS");
        UserExtendInfoBean extend = new UserExtendInfoBean();
        UserEmployeeInfoBean userInfo = new UserEmployeeInfoBean();
        // Creation and update times are the same epoch-millisecond value.
        userInfo.setCreateTime(1585640444000L);
        userInfo.setMobile("13800001111");
        userInfo.setName("测试员工");
        userInfo.setId(UuidUtils.generateUuid());
        userInfo.setUserId(UuidUtils.generateUuid());
        userInfo.setLastUpdateTime(1585640444000L);
        extend.setEmployee(userInfo);
        bean.setExtendInfo(extend);
        result.setData(bean);
        return result;
    }
}
