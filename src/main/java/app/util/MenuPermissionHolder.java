/*
 * Holds the current user's menu permission codes in a lazily created singleton, read once from the
 * stored user's menus JSON. Callers check codes directly or map them to View visibility.
 * clearInstance drops the singleton so the next getInstance reads the stored user again.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;

import com.welbelor.jdxs.bean.base.ListStringBean;
import com.welbelor.jdxs.database.entity.UserEntity;
import com.welbelor.jdxs.database.repository.UserData;

import java.util.ArrayList;
import java.util.List;

public class MenuPermissionHolder {

    private static MenuPermissionHolder instance;

    private List<String> menus;

    /**
     * With no user or an empty menus string the list is empty, so every hasMenu check returns
     * false.
     */
    public MenuPermissionHolder() {
        UserEntity userEntity = UserData.getUser();
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getMenus())) {
            menus = GsonUtils.fromJson2(userEntity.getMenus(), ListStringBean.class).getList();
        } else {
            menus = new ArrayList<>();
        }
    }

    /**
     * After this, the next getInstance builds a fresh holder from whatever user is stored at that
     * time.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance.menus.clear();
            instance.menus = null;
        }
        instance = null;
    }

    public static MenuPermissionHolder getInstance() {
        if (instance == null) {
            instance = new MenuPermissionHolder();
        }
        return instance;
    }

    /**
     * A null code gives false; otherwise the code must equal a stored entry exactly.
     */
    public boolean hasMenu(String menu) {
        if (menu == null) {
            return false;
        }
        return menus.contains(menu);
    }

    /**
     * GONE frees the view's layout space, whereas the INVISIBLE variant below keeps it.
     */
    public int getVisibilityOrGone(String menu) {
        return hasMenu(menu) ? View.VISIBLE : View.GONE;
    }

    public int getVisibilityOrInvisible(String menu) {
        return hasMenu(menu) ? View.VISIBLE : View.INVISIBLE;
    }
}
