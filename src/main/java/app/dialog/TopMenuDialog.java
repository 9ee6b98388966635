/*
 * Shows a dimmed menu pinned to the top right, with optional icons per item, and reports the
 * chosen entry's index in the full menu. showTopMenu and showTopMenuWithSelection load the labels,
 * optional icon ids and optional permission keys from resources and call buildTopMenu.
 * buildTopMenu filters items and icons together and attaches the adapter. A row tap passes the
 * label through notifyIndexSelected and then dismisses; a tap on the root layout closes the dialog
 * through DialogHelper.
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

import app.binding2.RecyclerContainerBinding;
import app.listener.ValueConsumer;
import app.ui.BaseDialog;
import app.util.AppResources;
import app.util.DialogHelper;

public class TopMenuDialog extends BaseDialog<RecyclerContainerBinding> {
    private TopMenuDialog(Context context, int layoutId) {
        super(context, layoutId, R.style.Dialog_DimEnabled, false);
        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, true);
        Window window = dialog.getWindow();
        // Without a window the dialog is still shown, only without the top-right placement and
        // full width.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void onItemSelected(ValueConsumer callback, int index, String item) {
        callback.accept(item);
        dialog.dismiss();
    }

    private void onCancelClick(View v) {
        DialogHelper.dismissSafely(dialog);
    }

    /**
     * Maps a label to its index in the unfiltered menu. With duplicate labels the first index
     * wins, and a label not in the list is ignored.
     */
    private static void notifyIndexSelected(ArrayList pureMenu, ValueConsumer callback, String item) {
        int index = pureMenu.indexOf(item);
        if (index != -1) {
            callback.accept(index);
        }
    }

    public static void showTopMenuWithSelection(Context context,
                                                int menuId,
                                                int iconsId,
                                                int selectId,
                                                final ValueConsumer<Integer> callback) {
        ArrayList pureMenu = AppResources.getStringList(menuId);
        ArrayList selectMenu = new ArrayList<>();
        // A resource id of 0 turns off permission filtering here, and the same holds for icons
        // below.
        if (selectId != 0) {
            selectMenu = AppResources.getStringList(selectId);
        }
        int[] pureIcons = null;
        if (iconsId != 0) {
            pureIcons = AppResources.getResourceIdArray(iconsId);
        }

        TopMenuDialog dialog = new TopMenuDialog(context, R.layout.dialog_menu_top);
        dialog.buildTopMenu(pureMenu, pureIcons, selectMenu,
                item -> notifyIndexSelected(pureMenu, callback, item));
    }

    public static void showTopMenu(Context context, int menuId, int iconsId, final ValueConsumer<Integer> callback) {
        showTopMenuWithSelection(context, menuId, iconsId, 0, callback);
    }

    public Dialog buildTopMenu(ArrayList<String> menu, int[] icons, ArrayList<String> selectMenu,
                               ValueConsumer<String> callback) {
        ArrayList<String> showMenu = new ArrayList<>();
        ArrayList<Integer> iconShow = new ArrayList<>();
        // With flags present and icons given, icons[i] is read for every enabled item, so icons
        // must be at least as long as selectMenu.
        if (selectMenu.size() != 0) {

            // Entry i of selectMenu gates both menu item i and its icon, so the filtered items and
            // icons stay aligned.
            for (int i = 0; i < selectMenu.size(); i++) {
                String status = selectMenu.get(i);
                if (permissions.hasMenu(status)) {
                    showMenu.add(menu.get(i));
                    if (icons != null) {
                        iconShow.add(icons[i]);
                    }
                }
            }

        } else {
            showMenu.addAll(menu);
            // Without filtering, icons are used only when there is exactly one per item. For
            // example, 3 labels with 2 icons show no icons at all.
            if (icons != null && icons.length == showMenu.size()) {
                for (int icon : icons) {
                    iconShow.add(icon);
                }
            }
        }
        TopMenuItemAdapter adapter = new TopMenuItemAdapter(showMenu, iconShow,
                (index, value) -> onItemSelected(callback, index, value));
        binding.listRecycler.setAdapter(adapter);
        // Tapping anywhere on the root layout closes the menu.
        binding.rootLayout.setOnClickListener(v -> onCancelClick(v));
        dialog.show();
        return dialog;
    }
}
