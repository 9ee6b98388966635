/*
 * Builds a mock login token response. Each call generates a new access token, employee id and user
 * id, while the expiry, polling, version and product values are fixed. The employee's menus are a
 * new list copied from OWNER_MENUS, so changes to one response's menu list leave the shared
 * constant and later responses unchanged.
 */
package app.mock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api2.MockApiHandler;
import app.util.UuidUtils;

import com.welbelor.jdxs.bean.login.TokenBean;
import com.welbelor.jdxs.bean.login.TokenResponse;
import com.welbelor.jdxs.bean.login.UserEmployeeInfoBean;
import com.welbelor.jdxs.bean.login.UserExtendInfoBean;

public class LoginTokenMock extends MockApiHandler<TokenResponse> {
    /**
     * The mock account is the shop's owner: it holds every menu code that the app's menus and
     * checks name (HomeFunction, the hasMenu literals and the menu permission arrays).
     */
    static final List<String> OWNER_MENUS = Arrays.asList(
            "100101", "100102", "100103", "100104", "100121", "100122", "100301", "100303",
            "100304", "100503", "101000", "101003", "20012004", "200310", "20031004", "20040004",
            "20050004", "30031004", "30041004", "40011000", "40011100", "40011430", "40011431",
            "40011432", "40011433", "40022000", "40022100", "400301", "40030100", "400344",
            "40034400", "400350", "40035000", "40035003", "40035011", "40041500", "40041503",
            "40041511", "40042300", "40042303", "40042311", "40043100", "40043103", "40043111",
            "40046000", "40046003", "40046011", "400491", "40049111", "500100", "600300");

    @Override
    protected TokenResponse createData() {
        TokenResponse result = markSuccess(new TokenResponse());
        TokenBean bean = new TokenBean();
        // A new value on every call, so each login gets a different token.
        bean.setAccessToken(UuidUtils.generateUuid());
        bean.setUseExpireIn("2024-05-21");
        bean.setUserCount(5);
        bean.setPollingInterval(120);
        bean.setExpireIn(14400);
        bean.setServerTime("2019-06-03");
        bean.setVersionName("基础版");
        bean.setProductName("SAAS");
        UserExtendInfoBean extend = new UserExtendInfoBean();
        UserEmployeeInfoBean userInfo = new UserEmployeeInfoBean();
        userInfo.setCreateTime(1585640444000L);
        userInfo.setMobile("13800001111");
        userInfo.setName("测试员工");
        userInfo.setId(UuidUtils.generateUuid());
        userInfo.setUserId(UuidUtils.generateUuid());
        userInfo.setLastUpdateTime(1585640444000L);
        extend.setEmployee(userInfo);
        // Copied because Arrays.asList gives a fixed-size list backed by the shared constant; the
        // copy can be resized and edited per response.
        extend.setMenus(new ArrayList<>(OWNER_MENUS));
        bean.setExtendInfo(extend);
        result.setData(bean);
        return result;
    }
}
