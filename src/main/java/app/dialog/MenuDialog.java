/*
 * Presents a bottom-anchored, full-width list of text choices and hands the chosen value to a
 * callback before dismissing. The string-list entry points go through showMenu and buildMenu,
 * which can filter items by a parallel list of permission keys. The index entry points map the
 * chosen label back to its position in the full list. showMapMenu lists a map's keys and delivers
 * the mapped value instead of the label.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welbelor.jdxs.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding2.SimpleListBinding;
import app.listener.ValueConsumer;
import app.ui.BaseDialog;
import app.util.AppResources;

public class MenuDialog extends BaseDialog<SimpleListBinding> {
    private MenuDialog(Context context, int layoutId) {
        super(context, layoutId, false);
        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, true);
        Window window = dialog.getWindow();
        // Without a window the dialog still works, just without bottom placement, full width or
        // the animation.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.Dialog_Anim);
    }

    private void onItemSelected(ValueConsumer callback, int index, String item) {
        callback.accept(item);
        dialog.dismiss();
    }

    private void onDismissClick(View v) {
        dialog.dismiss();
    }


    /**
     * The index from the adapter is looked up in the same key list the adapter shows, so the
     * delivered value matches the tapped row.
     */
    private void onMapItemSelected(Map map, List keys, ValueConsumer callback, int index, String item) {
        callback.accept(map.get(keys.get(index)));
        dialog.dismiss();
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    /**
     * Turns a chosen label back into its index in the unfiltered menu. Duplicate labels resolve to
     * the first occurrence: for menu [A, B, A], tapping the last A reports 0. A label that is not
     * found reports nothing.
     */
    private static void notifyIndexSelected(ArrayList pureMenu, ValueConsumer callback, String item){
        int index = pureMenu.indexOf(item);
        if (index != -1) {
            callback.accept(index);
        }
    }
    /**
     * A selectId of 0 means no permission filtering. Otherwise the flags array is read and matched
     * to menu items by position.
     */
    public static void showMenuWithSelection(Context context, int menuId, int selectId, final ValueConsumer<Integer> callback) {
        ArrayList pureMenu = AppResources.getStringList(menuId);
        ArrayList selectMenu = new ArrayList<>();
        if (selectId != 0) {
            selectMenu = AppResources.getStringList(selectId);
        }

        showMenu(context, pureMenu, selectMenu, item->notifyIndexSelected(pureMenu, callback, item));
    }

    public static void showMenuByIndex(Context context, int menuId, final ValueConsumer<Integer> callback) {
        showMenuWithSelection(context, menuId, 0, callback);
    }

    public static void showMenuList(Context context, ArrayList<String> menu, final ValueConsumer<String> callback) {
        showMenu(context, menu, new ArrayList<>(), callback);
    }

    public static void showMenu(Context context, ArrayList<String> menu, ArrayList<String> selectMenu, final ValueConsumer<String> callback) {
        // Null lists are replaced with empty ones, so a null menu gives an empty menu and no
        // dialog is shown.
        if (menu == null) {
            menu = new ArrayList<>();
        }
        if (selectMenu == null) {
            selectMenu = new ArrayList<>();
        }
        MenuDialog dialog = new MenuDialog(context, R.layout.dialog_menu);
        dialog.buildMenu(menu, selectMenu, callback);
    }

    public static <T> void showMapMenu(Context context, Map<String, T> itemMap, final ValueConsumer<T> callback) {
        if (itemMap == null) return;
        MenuDialog menuDialog = new MenuDialog(context, R.layout.dialog_menu);
        menuDialog.buildMapMenu(itemMap, callback);
    }

    public Dialog buildMenu(ArrayList<String> menu, ArrayList<String> selectMenu, ValueConsumer<String> callback) {
        ArrayList<String> showMenu = new ArrayList<>();
        // selectMenu runs parallel to menu: entry i is the permission key for menu item i, so menu
        // must be at least as long as selectMenu. For example, menu [Edit, Delete] with keys [k1,
        // k2], where only k2 is granted, shows just Delete.
        if (selectMenu.size() != 0) {

            for (int i = 0; i < selectMenu.size(); i++) {
                String status = selectMenu.get(i);
                if (permissions.hasMenu(status)) {
                    showMenu.add(menu.get(i));
                }
            }
        } else {
            showMenu.addAll(menu);
        }
        // Nothing is left to show, so the dialog is returned without being shown.
        if (showMenu.size() == 0) {
            return dialog;
        }

        MenuItemAdapter adapter = new MenuItemAdapter(showMenu, (index, value) -> onItemSelected(callback, index, value));
        binding.itemList.setAdapter(adapter);
        // The footer text is set to the cancel string, and tapping it only closes the dialog.
        binding.setCount(R.string.cancel);
        binding.titleText.setOnClickListener(v -> onDismissClick(v));
        dialog.show();
        return dialog;
    }

    public <T> Dialog buildMapMenu(Map<String, T> itemMap, ValueConsumer<T> callback) {
        // Keys are listed in the map's own iteration order, so the map type decides the row order.
        List items = new ArrayList<>(itemMap.keySet());
        MenuItemAdapter adapter = new MenuItemAdapter(items, (index, item) -> onMapItemSelected(itemMap, items, callback, index, item));
        binding.itemList.setAdapter(adapter);
        binding.setCount(R.string.cancel);
        binding.titleText.setOnClickListener(v -> onCancelClick(v));
        dialog.show();
        return dialog;
    }
}
