/*
 * Shows a bottom sheet of shortcut entries, filtered by the user's menu permissions, and opens the
 * chosen activity when one is tapped. Four resource arrays are read as parallel columns indexed
 * together: label, required permission, activity class name and icon. Each permitted row becomes a
 * bean in the list adapter. The dialog itself is the adapter's callback, so a tap starts the
 * activity and then closes the dialog.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import app.ui.BaseDialog;
import app.ui.BindingListAdapter;

import com.welbelor.jdxs.R;
import com.welbelor.jdxs.bean.function.FunctionBean;

import app.listener.IndexedItemCallback;

import app.binding2.DialogContainerBinding;
import app.binding2.FunctionItemBinding3;

import app.util.AppResources;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class FunctionDialog extends BaseDialog<DialogContainerBinding> implements IndexedItemCallback<FunctionBean> {

    private FunctionDialog(Context context, int layoutId) {
        // The base is told not to set content, so the content view is set here from the binding
        // root before the window is styled.
        super(context, layoutId, false);

        dialog.setContentView(binding.getRoot());
        setDismissBehavior(true, true);
        Window window = dialog.getWindow();
        // getWindow can return null, and then the bottom placement, full width and animation are
        // skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Dialog_Anim);
        }
    }

    private Dialog buildDialog() {
        // The four arrays are read by the same index i, so they must list their entries in the
        // same order; for i = 2, the third label, the third permission, the third class and the
        // third icon form one row.
        ArrayList<String> stringList = AppResources.getStringList(R.array.main_shortcut_button);
        ArrayList<String> pmsList = AppResources.getStringList(R.array.main_shortcut_button_permission);
        ArrayList<String> activityList = AppResources.getStringList(R.array.main_shortcut_class);
        int[] idArray = AppResources.getResourceIdArray(R.array.main_shortcut_button_image);

        BindingListAdapter<FunctionItemBinding3, FunctionBean> adapter = new FunctionAdapter(this);
        List<FunctionBean> list = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            // Rows whose permission code the user lacks are left out, so list positions need not
            // match array indices.
            if (permissions.hasMenu(pmsList.get(i))) {
                FunctionBean bean = new FunctionBean(stringList.get(i), idArray[i]);
                try {
                    // The class name is resolved by reflection. When lookup fails, the trace is
                    // printed and the bean is still added without an activity set.
                    bean.setActivity(Class.forName(activityList.get(i)));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                list.add(bean);
            }
        }
        adapter.setItems(list);

        binding.itemList.setAdapter(adapter);
        binding.setDialog(dialog);
        dialog.show();
        return dialog;
    }

    @Override
    public void onIndexedItem(int position, FunctionBean item) {
        // The tapped entry's activity is started with the dialog's context before the dialog is
        // dismissed.
        context.startActivity(new Intent(context, item.getActivity()));
        DialogHelper.dismissSafely(dialog);
    }

    public static Dialog show(Context context) {
        return new FunctionDialog(context, R.layout.dialog_function)
                .buildDialog();
    }
}
