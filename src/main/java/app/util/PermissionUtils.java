/*
 * True when the current user's menu permissions include at least one of four fixed menu codes.
 */
package app.util;

public class PermissionUtils {

    public static boolean hasMenuPermission() {
        MenuPermissionHolder holder = MenuPermissionHolder.getInstance();
        return holder.hasMenu("40041500")
                || holder.hasMenu("40042300")
                || holder.hasMenu("40043100")
                || holder.hasMenu("40046000");
    }
}
