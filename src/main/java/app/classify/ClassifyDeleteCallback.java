/*
 * Handles the server reply to deleting one category. On success it dismisses the dialog and clears
 * the fragment's selection if the deleted item was selected. It then removes the item from the
 * first-level list, or from the children of a first- or second-level item, and redraws. On failure
 * it only shows the message.
 */
package app.classify;

import android.app.Dialog;

import com.welbelor.jdxs.bean.product.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ToastDialog;

import app.util.DialogHelper;

import net.ResultCallback;

class ClassifyDeleteCallback implements ResultCallback<String> {
    final ClassifyDeleteListener listener;
    final Dialog dialog;

    ClassifyDeleteCallback(ClassifyDeleteListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String bean) {
        DialogHelper.dismissSafely(dialog);
        ClassifyBean selected = listener.fragment.selected;
        // A reference comparison, so the selection is cleared only when the deleted object itself
        // was selected.
        if (selected == listener.classify) {
            listener.fragment.selected = null;
        }
        List<ClassifyBean> items = listener.fragment.firstLevelAdapter.getItems();
        // remove the deleted classify from the first, second or third level
        if (items.remove(listener.classify)) {
            // The removed first-level item's children were on show, so the second-level list and
            // the header are cleared.
            listener.fragment.secondLevelAdapter.setItems(null);
            listener.fragment.binding.setClassify(null);
        } else for (ClassifyBean classifyBean : items) {
            ArrayList<ClassifyBean> children = classifyBean.children;
            if (children != null) {
                // The search stops at the first match, and refreshAll runs on every path.
                if (children.remove(listener.classify)) {
                    listener.fragment.refreshAll();
                    return;
                }
                for (ClassifyBean bean3 : classifyBean.children) {
                    // A second-level item may have no children list.
                    if (bean3.children != null && bean3.children.remove(listener.classify)) {
                        listener.fragment.refreshAll();
                        return;
                    }
                }
            }
        }
        listener.fragment.refreshAll();
    }

    @Override
    public void onError(String errMsg) {
        ToastDialog.showMessage(listener.fragment.getContext(), errMsg);
    }
}
