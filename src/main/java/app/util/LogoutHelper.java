/*
 * Ends the local session by dropping cached menu permissions, stopping token updates and clearing
 * stored settings. It then sends the logout request for the current user on the disk-IO thread.
 */
package app.util;

import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.SettingData;
import com.welbelor.jdxs.database.repository.UserData;
import com.welbelor.jdxs.internet.polling.UpdateTokenService;

import app.api.LoginApi;
import app.exec.ThreadUtil;

/**
 * 退出登陆辅助类
 */

public class LogoutHelper {

    private static void recordCurrentUser() {
        UserEntity user = UserData.getInstance().currentUser();
        LoginApi.getInstance().logout(user);
    }

    public static void logout() {
        MenuPermissionHolder.clearInstance();

        // 停止更新Token
        UpdateTokenService.stopUpdateService();

        // 清空设置项
        SettingData.clearSetting();

        // The current user is looked up on the background thread when the task runs, which is
        // after the settings have already been cleared.
        ThreadUtil.runOnDiskIo(LogoutHelper::recordCurrentUser);
    }
}
